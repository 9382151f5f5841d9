/*
 * Binds a list of billing periods to invoice rows in a RecyclerView. Each row shows the period's
 * month range, the invoice amount with a good or bad label and thumb icon, the consumption, and a
 * PDF icon when a document id exists. Only rows with a document id react to clicks. The view
 * holder treats the click listener as a ResultCallback whose target is an InvoicesFragment, tracks
 * an analytics event and asks that fragment to download the invoice. InvoicesFragment replaces the
 * public invoices list directly and then calls notifyDataSetChanged.
 */
package de.zalnolor.incontrol.application.invoices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import app.cysario.TrackingService;
import app.base.ResultCallback;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.Util;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

public class InvoicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declares no methods. onClick casts whatever is stored in clickListener to ResultCallback and
     * its target to InvoicesFragment, so any other listener type throws ClassCastException on
     * click.
     */
    public interface InvoiceClickListener {
    }

    public List<BillingPeriod> invoices = new ArrayList<>();
    public InvoiceClickListener clickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the null check in onBindViewHolder.
        return invoices != null ? invoices.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (invoices != null) {
            // Every holder comes from onCreateViewHolder as an InvoiceViewHolder, so the casts
            // below hold.
            BillingPeriod period = invoices.get(position);

            ((InvoiceViewHolder) holder).billingPeriod = period;

            // Holders are reused, so the listener is cleared explicitly for rows without a
            // document id; otherwise a recycled row would keep the previous row's click handler.
            if (period.getDocumentId() != null) {
                holder.itemView.setOnClickListener((InvoiceViewHolder) holder);
            } else {
                holder.itemView.setOnClickListener(null);
            }

            ((InvoiceViewHolder) holder).pdfIcon.setVisibility(period.getDocumentId() == null ? View.GONE : View.VISIBLE);

            // German month abbreviation plus four-digit year for both ends, joined by " - ".
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM yyyy", Locale.GERMAN);
            ((InvoiceViewHolder) holder).dateText.setText(String.format("%s - %s", period.getDateFrom().format(formatter), period.getDateTo().format(formatter)));

            // A missing amount counts as 0.0. A negative amount selects the good label and green
            // thumb; zero or a positive amount selects the bad label and red thumb. Only the
            // absolute value is formatted, so -12.5 and 12.5 show the same figure with different
            // labels.
            Double invoiceAmount = period.getInvoiceAmount().orElse(0.0);
            ((InvoiceViewHolder) holder).amountText.setText(holder.itemView.getResources().getString(
                    invoiceAmount < 0.0 ? R.string.invoice_list_payment_amount_good : R.string.invoice_list_payment_amount_bad, Util.formatEuro(Math.abs(invoiceAmount))));
            ((InvoiceViewHolder) holder).consumptionText.setText(holder.itemView.getResources().getString(R.string.invoice_list_consumption, period.getTotalConsumption()));
            ((InvoiceViewHolder) holder).indicatorIcon.setImageResource(invoiceAmount < 0.0 ? R.drawable.icon_thumb_up_green : R.drawable.icon_thumb_down_red);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_row, parent, false);

        return new InvoiceViewHolder(view);
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView dateText;
        public ImageView indicatorIcon;
        public TextView amountText;
        public TextView consumptionText;
        public ImageView pdfIcon;

        public BillingPeriod billingPeriod;

        public InvoiceViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.invoiceItem);
            indicatorIcon = itemView.findViewById(R.id.invoiceIndicator);
            amountText = itemView.findViewById(R.id.invoiceExtraPaymentAmount);
            consumptionText = itemView.findViewById(R.id.invoiceConsumption);
            pdfIcon = itemView.findViewById(R.id.invoicePdfIcon);
        }

        @Override
        public void onClick(View view) {
            // Nothing happens on click until the fragment has set a listener.
            InvoiceClickListener listener = clickListener;
            if (listener != null) {
                BillingPeriod period = billingPeriod;
                // The tracking wrapper's delegate must be a TrackingService, as it is in
                // InvoicesFragment.
                InvoicesFragment fragment = (InvoicesFragment) ((ResultCallback) listener).target;
                ((TrackingService) fragment.tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceArchive_pdf_shown);
                // Starts the progress dialog and token request for the period bound to this row.
                fragment.downloadInvoice(period);
            }
        }
    }
}
