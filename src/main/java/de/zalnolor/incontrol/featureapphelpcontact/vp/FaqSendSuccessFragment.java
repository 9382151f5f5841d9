/*
 * Confirmation screen shown after a message has been sent. It puts the address from the
 * "email_used" argument into the title view, and its action button calls back to the host. The
 * host activity must implement FaqSearchView: onAttach throws as soon as it is attached to
 * anything else.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.SummaryBinding;

import de.zalnolor.incontrol.R;

import app.zensara.FaqSearchView;

import app.ui.ClickListenerBase;

public class FaqSendSuccessFragment extends Fragment
{
    public String email;
    public FaqSearchView listener;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof FaqSearchView)
        {
            listener = (FaqSearchView)context;
        } else
        {
            // Fails at attach time, so the click handler below can use listener without a null
            // check.
            throw new IllegalStateException("Parent have to implement FaqContract.FaqScreenView");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // If the bundle exists but has no "email_used" key, email becomes null and not the
            // empty string used below.
            String argument = getArguments().getString("email_used");
            email = argument;

        } else
        {
            email = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        SummaryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_send_success, container, false);

        binding.titleView.setText(email);
        binding.actionButton.setOnClickListener(new ClickListenerBase()
        {
            @Override
            public void handleClick(final View view)
            {
                // The button's only effect is this call to the host.
                listener.isSearchActive();
            }
        });

        return binding.getRoot();
    }
}
