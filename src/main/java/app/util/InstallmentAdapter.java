/*
 * RecyclerView adapter that lists installments. Each row shows the due month and year in German,
 * the euro amount and a checkbox. Rows are inflated from installment_editor_row and bound by the
 * inner view holder. The holder attaches a DelegatingClickListener that carries the row's
 * installment and takes the checked state from the listener's selection list. The list starts
 * empty and can be replaced through its public field.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invoices.DelegatingClickListener;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.Util;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

public class InstallmentAdapter extends RecyclerView.Adapter {

    /**
     * A null list is allowed: getItemCount then returns 0 and onBindViewHolder binds nothing.
     */
    public List<Installment> installments = new ArrayList<>();
    public InstallmentPlanType planType;
    public InstallmentSelectionListener listener;

    public InstallmentAdapter(InstallmentSelectionListener listener, InstallmentPlanType planType) {
        this.listener = listener;
        this.planType = planType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.installment_editor_row, parent, false);
        return new InstallmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return installments != null ? installments.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InstallmentViewHolder viewHolder = (InstallmentViewHolder) holder;
        if (installments != null) {
            viewHolder.bind(installments.get(position));
        }
    }

    public class InstallmentViewHolder extends RecyclerView.ViewHolder {

        public final InstallmentAdapter adapter = InstallmentAdapter.this;

        public TextView dateText;
        public TextView amountText;
        public CheckBox checkBox;

        public InstallmentViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.installmentDate);
            checkBox = itemView.findViewById(R.id.installmentCheckBox);
            amountText = itemView.findViewById(R.id.installmentAmount);
        }

        void bind(Installment installment) {
            // The full German month name followed by a four-digit year; a new formatter is built
            // on every bind.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMANY);
            dateText.setText(formatter.format(installment.getDueDate()));
            amountText.setText(Util.formatEuro(installment.getAmountInEuro()));
            // The listener gets this holder together with the installment, so a click knows which
            // row and item it came from.
            itemView.setOnClickListener(new DelegatingClickListener(this, installment));
            // Casts the listener to InstallmentEditorViewModel, so any other
            // InstallmentSelectionListener throws ClassCastException. The contains check relies on
            // how Installment defines equality.
            checkBox.setChecked(((InstallmentEditorViewModel) listener).selectedInstallments.contains(installment));
        }
    }
}
