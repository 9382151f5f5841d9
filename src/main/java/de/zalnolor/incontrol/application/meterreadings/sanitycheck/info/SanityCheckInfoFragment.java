/*
 * Builds a ContractInfoModel from the host activity's intent extras and binds it to the
 * contract-details layout. It reads the meter number, the double-meter flag, the previous and
 * current HT/NT values and dates, the edit-sync flag and the energy unit. A missing value extra
 * becomes 0 and a missing date becomes today, so an intent with only "ht_value"=1200 yields HT
 * 1200, NT 0 and dates of today. The host activity must implement ContractInfoListener, because
 * the model receives it as its listener.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.contractinfo.ContractInfoListener;
import app.contractinfo.ContractInfoModel;

import app.databinding.ContractDetailsBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import app.util.DateTimeUtils;

import org.threeten.bp.LocalDate;

public class SanityCheckInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContractDetailsBinding view =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sanity_check_info, container, false);
        final Activity activity = getActivity();

        ContractInfoModel model = null;
        if (activity != null) {
            final Intent intent = activity.getIntent();
            // The hasExtra checks on the ints give the same result as getIntExtra's default of 0,
            // so they only change the outcome for the dates. A "date" or "date_last" extra that is
            // a Serializable other than LocalDate makes the cast throw.
            model = new ContractInfoModel((ContractInfoListener) activity, intent.getStringExtra("meter_number"), intent.getBooleanExtra("double_meter", false), intent.hasExtra("ht_value_last")
                    ? intent.getIntExtra("ht_value_last", 0) : 0, intent.hasExtra("nt_value_last") ? intent.getIntExtra("nt_value_last", 0) : 0, intent.hasExtra("date_last") ? (LocalDate) intent.getSerializableExtra("date_last")
                    : DateTimeUtils.today(), intent.hasExtra("ht_value") ? intent.getIntExtra("ht_value", 0) : 0, intent.hasExtra("nt_value")
                    ? intent.getIntExtra("nt_value", 0) : 0, intent.hasExtra("date") ? (LocalDate) intent.getSerializableExtra("date") : DateTimeUtils.today(), intent.getBooleanExtra("from_edit_sync", false), intent.getStringExtra("energy_unit"));
        }
        // Without an activity the model stays null, and null is what gets bound.
        view.setDetails(model);
        return view.getRoot();
    }
}
