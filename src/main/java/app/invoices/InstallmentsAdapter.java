/*
 * Binds a list of installments to rows that show the due date, a payment state and the amount. The
 * owner replaces the installments list and the stateHidden flag directly and then notifies the
 * adapter, which reads both on every bind. The state text and its color come from the first
 * matching rule among partly paid, open, overpaid and settled.
 */
package app.invoices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.meterreading.DateFormats;
import app.util.DateTimeUtils;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.Util;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.ArrayList;
import java.util.List;

public class InstallmentsAdapter extends RecyclerView.Adapter {
    /**
     * When true, the state column is hidden on every row.
     */
    public boolean stateHidden;
    public List<Installment> installments = new ArrayList<Installment>();

    public class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView dateText;
        public TextView stateText;

        public InstallmentViewHolder(View view) {
            super(view);
            this.dateText = (TextView) view.findViewById(R.id.installmentDate);
            this.stateText = (TextView) view.findViewById(R.id.installmentState);
            this.amountText = (TextView) view.findViewById(R.id.installmentAmount);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return this.installments != null ? this.installments.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstallmentViewHolder viewHolder = (InstallmentViewHolder) holder;
        if (this.installments != null) {
            Installment installment = this.installments.get(position);
            viewHolder.dateText.setText(DateFormats.format(installment.getDueDate()));
            if (this.stateHidden) {
                viewHolder.stateText.setVisibility(View.GONE);
            } else {
                viewHolder.stateText.setVisibility(View.VISIBLE);
                // Partly paid installments show the outstanding amount, open ones a plain open state
                if (installment.getBalanceState() == 2 || ((installment.getOutstandingAmountInEuro() > 0.0d && installment.getOutstandingAmountInEuro() < installment.getAmountInEuro()))) {
                    viewHolder.stateText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.warning));
                    viewHolder.stateText.setText(String.format("%s %s", new Object[]{Util.formatEuro(installment.getOutstandingAmountInEuro()), viewHolder.itemView.getResources().getString(R.string.installment_open_state)}));
                } else if (installment.getBalanceState() == 1 || installment.getOutstandingAmountInEuro() > 0.0d) {
                    // This branch is reached with balance state 1 or with at least the full amount
                    // outstanding. The open state uses the warning color once the due date is
                    // before now, and the inactive color while it is still to come.
                    if (installment.getDueDate().isBefore(DateTimeUtils.currentDateTime())) {
                        viewHolder.stateText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.warning));
                    } else {
                        viewHolder.stateText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.main_text_inactive));
                    }
                    viewHolder.stateText.setText(viewHolder.itemView.getResources().getString(R.string.installment_open_state));
                } else if (installment.getPayedAmountInEuro() > installment.getAmountInEuro()) {
                    // A payment above the amount shows the paid total with the paid state, in the
                    // success color.
                    viewHolder.stateText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.success));
                    viewHolder.stateText.setText(String.format("%s %s", new Object[]{Util.formatEuro(installment.getPayedAmountInEuro()), viewHolder.itemView.getResources().getString(R.string.installment_payed_state)}));
                } else if (installment.getBalanceState() == 0) {
                    // Only state 0 with nothing outstanding reaches here; if no rule matches, the
                    // state text and its color are left as they were.
                    viewHolder.stateText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.success));
                    viewHolder.stateText.setText(viewHolder.itemView.getResources().getString(R.string.installment_payed_state));
                }
            }
            viewHolder.amountText.setText(Util.formatEuro(installment.getAmountInEuro()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, since RecyclerView adds it to the parent
        // itself.
        return new InstallmentViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.installment_row, parent, false));
    }
}
