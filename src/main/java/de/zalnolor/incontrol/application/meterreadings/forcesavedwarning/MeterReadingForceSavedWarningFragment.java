/*
 * Inflates the force-saved warning layout and wires its two buttons to
 * ForceSavedWarningClickListener instances that both receive the host activity. The primary
 * button's listener is built with 0 and the secondary button's with 1. Declares DEFAULT_MODE,
 * which the hosting activity uses as its result code on dismiss.
 */
package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.DescriptionButtonsBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import meterreadings.warning.ForceSavedWarningClickListener;

public class MeterReadingForceSavedWarningFragment extends BaseFragment {
  /**
   * Its value 0 equals RESULT_CANCELED.
   */
  public static final int DEFAULT_MODE = 0;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    DescriptionButtonsBinding view =
        DataBindingUtil.inflate(inflater, R.layout.fragment_meter_reading_forced_save_warning, container, false);
    // This is null if the fragment is detached, and it is passed on as-is.
    FragmentActivity activity = getActivity();
    view.primaryButton.setOnClickListener(new ForceSavedWarningClickListener(activity, 0));
    view.secondaryButton.setOnClickListener(new ForceSavedWarningClickListener(activity, 1));
    return view.getRoot();
  }
}
