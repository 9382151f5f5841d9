/*
 * A teaser screen built on fragment_gas_teaser. onCreate adjusts the host's toolbar title, toolbar
 * icon and support action bar through shared consumers, but only for the parts that exist.
 * onCreateView binds the layout's button to an ActionConsumer built on this fragment. Each time
 * the fragment resumes, it reports the fixed screen name GasSalesTeaser through viewModel.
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

public class GasTeaserFragment extends Fragment {

    public TrackingService viewModel;
    public UrlGenerator tracker;

    @Override
    public void onAttach(Context context) {
        // Placed before super.onAttach, so whatever AppPreconditions.injectFragment sets is ready
        // before attach and onCreate run.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppCompatActivity or this cast throws. Null results from
        // findViewById or getSupportActionBar become empty Optionals, so the related consumer is
        // skipped.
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

        ClickUtils.setOnClick(binding.button, new ActionConsumer(GasTeaserFragment.this));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel must be assigned by the time the fragment resumes, since it is dereferenced
        // here without a check. The name is sent again on every resume, including returns from
        // other screens.
        viewModel.setScreenName("GasSalesTeaser");
    }
}
