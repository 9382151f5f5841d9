/*
 * Lists every counter type as a selectable row and marks the one stored for the active contract.
 * Injection runs in onAttach and the toolbar helper is made in onCreate. onCreateView reads the
 * stored type, builds an AnalyticsRequest with the host as MeterConfigurationListener, and adds
 * one row per CounterType, each with a DelegatingClickListener for its type. A separate frame
 * stands for automatic detection and is activated when the stored type has the auto-detection key.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.FrameContainerBaseBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.meterreading.CounterTypeData;
import de.zalnolor.incontrol.application.settings.CounterType;
import de.zalnolor.incontrol.common.BaseAnimationLayout;
import de.zalnolor.incontrol.common.BaseUxableFragment;
import de.zalnolor.incontrol.data.DataInteractor;

import app.strings.AppPreconditions;

import javax.inject.Inject;

import meterconfig.MeterConfigurationListener;

import app.repository.UserSettingsRepository;

import ui.toolbar.ToolbarController;

import app.cysario.ScreenTracker;

import app.invoices.DelegatingClickListener;
import app.meterreading6.ClickHandler;

import typechooser.AnalyticsRequest;

public class CounterTypeChooserFragment extends BaseUxableFragment {

    public AnalyticsRequest typesPresenter;
    public LinearLayout typeList;
    public FrameContainerBaseBinding binding;
    public ToolbarController actionBarHelper;

    @Inject
    public UserSettingsRepository contractRepository;
    @Inject
    public DataInteractor contractStore;
    @Inject
    public ScreenTracker screenObserver;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // step uses them.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarHelper = new ToolbarController((AppCompatActivity) requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into a BaseAnimationLayout, and that wrapper, not the binding
        // root, is returned as the fragment's view.
        BaseAnimationLayout animationLayout = new BaseAnimationLayout(container.getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.counter_type_list, animationLayout, true);

        String contractNumber = contractStore.getActiveContractNumber();
        typesPresenter = new AnalyticsRequest((MeterConfigurationListener) requireActivity(), contractNumber, contractRepository);
        typeList = binding.rootContainer;

        // blockingGet waits on the calling thread until the repository's Single emits. Without an
        // active contract number, the auto-detection key is used as the active type.
        final int activeType = contractNumber != null ? contractRepository.getUserNumber(contractNumber).blockingGet().intValue() : CounterTypeData.AUTO_DETECTION.getKey();

        binding.frameContainer.setOnClickListener(new ClickHandler(this));
        binding.frameContainer.setActivated(activeType == CounterTypeData.AUTO_DETECTION.getKey());

        for(CounterType type : CounterType.values()) {
            View counterTypeItem = inflater.inflate(R.layout.meter_type_item, typeList, false);
            TextView item = counterTypeItem.findViewById(R.id.item);

            item.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(type.getIconResId(), counterTypeItem.getContext().getTheme()), null, null, null);
            // The text has the form "title: details", with each part taken from one of the type's
            // string resources.
            item.setText(String.format("%s: %s", getString(type.getDescriptionTitle()), getString(type.getDescriptionDetails())));
            // A row is activated when its type key equals the stored key.
            counterTypeItem.setActivated(activeType == type.getKey());
            counterTypeItem.setOnClickListener(new DelegatingClickListener(this, type));

            // Rows are inserted at each type's option ordinal, so the on-screen order follows
            // getOptionOrdinal rather than enum order.
            typeList.addView(counterTypeItem, type.getOptionOrdinal());
        }
        return animationLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackScreen in onResume.
        screenObserver.screens.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(actionBarHelper != null) {
            actionBarHelper.setTitleText(getString(R.string.meter_type_title));
        }
        screenObserver.trackScreen(this);
    }

    @Override
    public String getScreenName() {
        return "Z\u00e4hlwerk_type_auswahl";
    }
}
