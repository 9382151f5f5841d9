/*
 * Shows the two-button screen that opens the invoice flow for both the welcome and the switch
 * step. It has a title, a subtitle, and a primary and a secondary button whose click listeners
 * receive this fragment. The fragment arguments, which carry invoice_cancelable and, for welcome,
 * manual_start, go with the host activity as InvoiceView into an InvoicingViewBinder. Each resume
 * reports the EndOfInvoice screen name.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import ui.toolbar.ToolbarController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.TwoButtonTextBaseBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import app.invoice.flow.BillingSwitchClickListener;
import app.invoice.flow.BillingSwitchRetryListener;
import app.invoice.flow.InvoiceSwitchView;
import app.invoice.flow.InvoiceView;

import app.cysario.TrackingService;

import app.invoicing.ui.InvoicingViewBinder;

/**
 * Fragment to manage the invoice switch
 */
public class SyviVoInvoiceSwitchFragment extends BaseFragment implements InvoiceSwitchView {

    public TrackingService tracker;

    public TextView titleView;
    public TextView subtitleView;
    public Button primaryButton;
    public Button secondaryButton;
    public InvoicingViewBinder viewBinder;
    public ToolbarController toolbarController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view exists. The host activity must be an
        // AppCompatActivity, or the cast throws.
        toolbarController = new ToolbarController((AppCompatActivity)requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TwoButtonTextBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_invoice_switch, container, false);

        // Binding names are swapped relative to the fields: messageView is the title and titleView
        // is the subtitle.
        titleView = binding.messageView;
        subtitleView = binding.titleView;
        primaryButton = binding.positiveButton;
        secondaryButton = binding.negativeButton;
        primaryButton.setOnClickListener(new BillingSwitchClickListener(this));
        secondaryButton.setOnClickListener(new BillingSwitchRetryListener(this));
        // getActivity is cast to InvoiceView without a null check, so the fragment must be
        // attached here. The binder is replaced on every view creation.
        viewBinder = new InvoicingViewBinder((InvoiceView) getActivity(), this, errorHandler, getArguments());

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so coming back to this screen reports it again.
        tracker.setScreenName("EndOfInvoice");
    }

}
