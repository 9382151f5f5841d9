/*
 * A teaser screen with the same layout and toolbar handling as ElectricityTeaserFragment. onCreate
 * passes the host's toolbar title, icon and support action bar through shared consumers, and
 * onCreateView binds the action button to an ActionConsumer built on this class. Missing toolbar
 * parts are skipped. viewModel and tracker are not assigned in this class.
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

public class ElectricityTeaserFriendsFragment extends Fragment {
    public TrackingService viewModel;
    public UrlGenerator tracker;

    @Override
    public void onAttach(Context context) {
        // This call comes before super.onAttach, so anything AppPreconditions.injectFragment sets
        // on this fragment exists before attach and onCreate continue.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host that is not an AppCompatActivity makes this cast throw. A toolbar view or action
        // bar absent from the host yields an empty Optional, and its consumer is not run.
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

        // The consumer is built on this fragment, so the click handling can reach it and its host.
        ClickUtils.setOnClick(binding.actionButton, new ActionConsumer(ElectricityTeaserFriendsFragment.this));
        return binding.getRoot();
    }
}
