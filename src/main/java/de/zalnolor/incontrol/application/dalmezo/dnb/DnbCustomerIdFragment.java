/*
 * Shows the customer id step. The layout is inflated with data binding and given a
 * DalmeZoViewModel built from the host activity and the shared error handler, and the toolbar
 * title is set whenever the step resumes.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractDalmeZoBinding;
import dalmezo.DnbView;
import dalmezo.DalmeZoViewModel;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import ui.toolbar.ToolbarController;

/**
 * Step asking for the customer id. The hosting activity must implement DnbView, since
 * it is cast to that type for the view model.
 */
public class DnbCustomerIdFragment extends BaseFragment {

    public AbstractDalmeZoBinding binding;
    public ToolbarController toolbarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached, and the host must also be an
        // AppCompatActivity for the cast to succeed.
        toolbarHelper = new ToolbarController((AppCompatActivity) requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dnb_customer_id, container, false);
        // A new view model is made for each created view.
        DalmeZoViewModel state = new DalmeZoViewModel((DnbView) getActivity(), errorHandler);
        binding.setState(state);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so that the title is correct again whenever this step comes back to
        // the front.
        toolbarHelper.setTitleText(getString(R.string.dnb_customer_id_title));
    }
}
