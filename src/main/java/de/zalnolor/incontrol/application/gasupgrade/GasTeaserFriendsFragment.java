/*
 * A teaser screen that uses the same fragment_gas_teaser layout and toolbar handling as
 * GasTeaserFragment. Each consumer is applied only to the toolbar parts the host provides, and the
 * layout's button is bound to an ActionConsumer built on this class. It reports no screen name on
 * resume. viewModel and tracker are not assigned in this class.
 */
package de.zalnolor.incontrol.application.gasupgrade;

import ui.toolbar.ViewActionConsumer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ButtonBaseBinding;

import de.zalnolor.incontrol.R;

import app.base.UiActionConsumer;

import java.util.Optional;

import app.merge.ActionConsumer;

import app.click.ClickUtils;

import app.cysario.TrackingService;

import app.links.UrlGenerator;

import app.strings.AppPreconditions;

public class GasTeaserFriendsFragment extends Fragment {
    public TrackingService viewModel;
    public UrlGenerator tracker;

    @Override
    public void onAttach(Context context) {
        // AppPreconditions.injectFragment runs before super.onAttach, so its effect on this
        // fragment is present for the rest of attach and onCreate.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host is not an AppCompatActivity, this cast throws ClassCastException. Views or
        // an action bar the host lacks come back null and are skipped by the Optionals.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        Optional<? extends TextView> titleTextView = Optional.ofNullable(activity.findViewById(R.id.toolbar_title));
        Optional<? extends View> iconTextView = Optional.ofNullable(activity.findViewById(R.id.toolbar_icon));

        titleTextView.ifPresent(UiActionConsumer.titleAction);
        iconTextView.ifPresent(ViewActionConsumer.iconAction);
        Optional.ofNullable(activity.getSupportActionBar())
                .ifPresent(UiActionConsumer.actionBarAction);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ButtonBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gas_teaser, null, false);

        // The consumer gets this fragment as its argument, which lets the click handling reach it
        // and its host.
        ClickUtils.setOnClick(binding.button, new ActionConsumer(GasTeaserFriendsFragment.this));
        return binding.getRoot();
    }
}
