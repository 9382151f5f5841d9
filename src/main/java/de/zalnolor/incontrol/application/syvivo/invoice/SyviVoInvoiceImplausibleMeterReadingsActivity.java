/*
 * Shows the meter readings the server reported as implausible, taken from the meterreadings extra,
 * above the server message from the message extra. The readings pass through mergeReadings with
 * the active contract's type and fill a vertical RecyclerView. Retry and close get listeners
 * holding this activity. Back presses are ignored, so the back key cannot dismiss the screen. The
 * invoice activity resubmits only when this screen returns RESULT_OK.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.RetryCloseListBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;

import app.invoice.flow.ImplausibleReadingsCancelListener;
import app.invoice.flow.ImplausibleReadingsConfirmListener;
import app.invoice.flow.ImplausibleReadingsEventHandler;
import app.invoice.flow.ImplausibleReadingsResultHandler;

import ui.toolbar.ToolbarController;

import app.meterreadings.list.MeterReadingsListAdapter;

import app.factory.ReadingUtilsKt;

import app.meterreading3.ServerMeterReading;

import contract.info.ContractInfo;

public class SyviVoInvoiceImplausibleMeterReadingsActivity extends BaseActivity {


    public Toolbar toolbar;
    public TextView messageView;
    public RecyclerView meterReadingList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RetryCloseListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_yello_friends_invoice_implausible_meterreadings);

        // View references are copied from the binding into public fields used by the rest of the
        // class.
        toolbar = binding.toolbar.toolbar;
        messageView = binding.messageText;
        meterReadingList = binding.recyclerView;

        binding.retryButton.setOnClickListener(new ImplausibleReadingsConfirmListener(this));

        binding.closeButton.setOnClickListener(new ImplausibleReadingsCancelListener(this));

        new ToolbarController(this).setupTitleToolbar(toolbar, getString(R.string.yello_friends_invoice_implausible_title));


        MeterReadingsListAdapter adapter = new MeterReadingsListAdapter(
                ImplausibleReadingsEventHandler.INSTANCE,
                ImplausibleReadingsResultHandler.INSTANCE
        );
        // Requires an active contract, because its contract type is read without a null check.
        ContractInfo currentContract = errorHandler.getActiveContract();
        Intent intent = getIntent();
        List<ServerMeterReading> readings = intent.getParcelableArrayListExtra("meterreadings");
        // Only the passed readings and the contract type feed mergeReadings; its other arguments
        // are null or false.
        adapter.setItems(ReadingUtilsKt.mergeReadings(null, readings, false, currentContract.getContractType(), null));
        adapter.notifyDataSetChanged();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        meterReadingList.setLayoutManager(layoutManager);
        meterReadingList.setAdapter(adapter);

        messageView.setText(getIntent().getStringExtra("message"));
    }


    @Override
    public void onBackPressed() {
        // Don't call super, backpress disabled
    }


    @Override
    public void finish() {
        super.finish();
        // Plays the same slide-down exit animation as the invoice activity.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }
}
