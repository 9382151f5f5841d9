/*
 * Shows a failure screen whose primary button is wired to a RetryClickListener bound to this
 * fragment.
 */
package de.zalnolor.incontrol.application.invoices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ButtonContentBinding;
import app.strings.AppPreconditions;
import app.invoices.RetryClickListener;

import de.HelpSupport;
import de.zalnolor.incontrol.R;

public class InvoiceLoadingFailedFragment extends Fragment {

    /**
     * Public field left for the injection step in onAttach.
     */
    public HelpSupport injector;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before any later
        // lifecycle callback.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout with databinding
        ButtonContentBinding binding = (ButtonContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_loading_failed, container, false);

        // The retry behaviour lives entirely in RetryClickListener, which receives this fragment.
        binding.primaryButton.setOnClickListener(new RetryClickListener(this));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
