/*
 * A teaser screen. On creation it applies shared consumers to the host activity's toolbar title,
 * toolbar icon and support action bar. It then inflates the electricity teaser layout and binds
 * its action button to an ActionConsumer built on this fragment. Each toolbar step runs only for
 * the parts the host actually has. viewModel and tracker are not assigned in this class.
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

import app.databinding.FragmentElectricityTeaserBinding;

import de.zalnolor.incontrol.R;

import app.base.UiActionConsumer;

import java.util.Optional;

import app.merge.ActionConsumer;

import app.click.ClickUtils;

import app.cysario.TrackingService;

import app.links.UrlGenerator;

import app.strings.AppPreconditions;

public class ElectricityTeaserFragment extends Fragment {
    public TrackingService viewModel;
    public UrlGenerator tracker;

    @Override
    public void onAttach(Context context) {
        // This runs before super.onAttach, so whatever AppPreconditions.injectFragment sets on
        // this fragment is in place before the base attach and onCreate.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        // findViewById and getSupportActionBar return null when the host lacks that view or action
        // bar, and the Optional then skips the matching consumer.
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
        FragmentElectricityTeaserBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_electricity_teaser, null, false);

        // The consumer receives this fragment, so the click handling can reach it and its host.
        ClickUtils.setOnClick(binding.actionButton, new ActionConsumer(ElectricityTeaserFragment.this));
        return binding.getRoot();
    }
}
