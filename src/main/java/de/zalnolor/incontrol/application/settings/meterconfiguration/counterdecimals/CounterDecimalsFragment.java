/*
 * Lets the user set the digits and decimal places of a digital meter. onCreateView binds two
 * MeterEditView inputs, two tabs and two preview images, and wires the save button and tabs to
 * listeners. It then builds a CounterDecimalsPresenter with the host activity as
 * MeterConfigurationListener and calls refreshViews to set the starting state. The fragment is
 * registered with screenObserver only between onResume and onPause.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.MeterReadingBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseUxableFragment;
import de.zalnolor.incontrol.common.MeterEditView;
import de.zalnolor.incontrol.data.local.SharedPreference;

import decimals.CounterDecimalsPresenter;
import decimals.CounterDecimalsView;
import decimals.DecimalsTabClickListener;
import decimals.DigitsTabClickListener;
import decimals.SaveClickListener;

import javax.inject.Inject;

import meterconfig.MeterConfigurationListener;

import ui.toolbar.ToolbarController;

import app.cysario.ScreenTracker;
import app.cysario.TrackingService;

public class CounterDecimalsFragment extends BaseUxableFragment implements CounterDecimalsView {

    public static final int DEFAULT_VALUE = 0;

    public MeterEditView digitsEdit;
    public MeterEditView decimalsEdit;
    public TextView digitsTab;
    public TextView decimalsTab;
    public ImageView decimalImage;
    public ImageView digitImage;

    @Inject
    public TrackingService analytics;
    @Inject
    public ScreenTracker screenObserver;
    @Inject
    public SharedPreference preferences;

    public CounterDecimalsPresenter presenter;
    public ToolbarController actionBarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppCompatActivity. The helper is kept so the title can be set on
        // each resume.
        actionBarHelper = new ToolbarController((AppCompatActivity) requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MeterReadingBinding meterReadingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_counter_decimals, container, false);

        digitsEdit = meterReadingBinding.meterInput;
        decimalsEdit = meterReadingBinding.secondaryMeterInput;
        digitsTab = meterReadingBinding.errorText;
        decimalsTab = meterReadingBinding.titleText;
        decimalImage = meterReadingBinding.secondaryInfoIcon;
        digitImage = meterReadingBinding.infoIcon;

        meterReadingBinding.saveButton.setOnClickListener(new SaveClickListener(this));
        digitsTab.setOnClickListener(new DigitsTabClickListener(this));
        decimalsTab.setOnClickListener(new DecimalsTabClickListener(this));

        // The cast requires the host activity to implement MeterConfigurationListener, as
        // MeterConfigurationActivity does.
        presenter = new CounterDecimalsPresenter(
                (MeterConfigurationListener) getActivity(), this, preferences);

        // Must run after all views are bound, because it reads both inputs and sets both images.
        refreshViews();

        return meterReadingBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors trackScreen in onResume, so the screen is tracked only while it is resumed.
        screenObserver.screens.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(actionBarHelper != null) {
            actionBarHelper.setTitleText(getString(R.string.counter_decimals_title));
        }
        analytics.setScreenName("MeterDigitsSettings");
        screenObserver.trackScreen(this);
    }

    /**
     * Maps the example counts to drawables. Decimals 4 to 7 pick a vk image, with active choosing
     * the aktiv variant; any other value falls back to vk_aktiv_4, so decimals 9 with active false
     * still shows vk_aktiv_4. Digits 1 to 4 pick an nk image, and any other value shows nk_0.
     */
    public void updateImages(int decimalsExample, int digitsExample, boolean active) {
        boolean inactive = ! active;

        final int digitImageId;
        switch(digitsExample) {
            case 1:
                digitImageId = inactive ? R.drawable.nk_aktiv_1 : R.drawable.nk_inaktiv_1;
                break;
            case 2:
                digitImageId = inactive ? R.drawable.nk_aktiv_2 : R.drawable.nk_inaktiv_2;
                break;
            case 3:
                digitImageId = inactive ? R.drawable.nk_aktiv_3 : R.drawable.nk_inaktiv_3;
                break;
            case 4:
                digitImageId = inactive ? R.drawable.nk_aktiv_4 : R.drawable.nk_inaktiv_4;
                break;
            default:
                digitImageId = R.drawable.nk_0;
                break;
        }

        final int decimalsImgId;
        switch(decimalsExample) {
            case 7:
                decimalsImgId = active ? R.drawable.vk_aktiv_7 : R.drawable.vk_inaktiv_7;
                break;
            case 6:
                decimalsImgId = active ? R.drawable.vk_aktiv_6 : R.drawable.vk_inaktiv_6;
                break;
            case 5:
                decimalsImgId = active ? R.drawable.vk_aktiv_5 : R.drawable.vk_inaktiv_5;
                break;
            case 4:
                decimalsImgId = active ? R.drawable.vk_aktiv_4 : R.drawable.vk_inaktiv_4;
                break;
            default:
                decimalsImgId = R.drawable.vk_aktiv_4;
                break;
        }

        decimalImage.setImageResource(decimalsImgId);
        digitImage.setImageResource(digitImageId);
        // invalidate requests a redraw of each image after its resource has changed.
        decimalImage.invalidate();
        digitImage.invalidate();
    }

    /**
     * Sets the starting state: digitsTab activated and decimalsTab not, decimalsEdit shown and
     * digitsEdit hidden. It then refreshes the images from the current input values with active
     * true.
     */
    public final void refreshViews() {
        digitsTab.setActivated(true);
        decimalsTab.setActivated(false);
        decimalsEdit.setVisibility(View.VISIBLE);
        digitsEdit.setVisibility(View.GONE);

        // The decimals value goes first and the digits value second, matching the parameter order
        // of updateImages.
        updateImages(decimalsEdit.getData(), digitsEdit.getData(), true);
    }

    @Override
    public String getScreenName() {
        return "Z\u00e4hlwerk_digital_einrichten";
    }
}
