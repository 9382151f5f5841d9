/*
 * Fills the invoice details screen from an InvoiceEntry model: a header and billing period built
 * from the period dates, consumption, a description, a coloured label, the unsigned amount, a
 * caption and a download button. setModel stores the entry, sets dirty bit 1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, and recomputes every text
 * when bit 1 or bit 2 is set. Bit 2 comes only from invalidateAll, which the constructor calls; it
 * also attaches the click listener. A click reads the current model and asks its owner, cast to
 * InvoiceDetailsFragment, to download the invoice for its billing period.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.contracts2.Contract;
import app.invoices.InvoiceEntry;
import app.meterreading.DateFormats;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.invoices.InvoiceDetailsFragment;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.helpers.Util;

public class FragmentInvoiceDetailsBindingImpl extends StateMessageBinding implements ClickHandler.Listener {

    /**
     * Only error_container is mapped by id, to slot 9; slots 1 to 8 are read below as the seven
     * text views and the button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Forwards button clicks to onClick with source id 1.
     */
    public final View.OnClickListener mCallback6;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final Button mboundView8;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.error_container, 9);
    }

    public FragmentInvoiceDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots cover the root at 0, the bound views at 1 to 8 and the error container at 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private FragmentInvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (StateMessageView) bindings[9]);
        // -1 marks all bits dirty until invalidateAll replaces the value with 2.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (Button) bindings[8];
        mboundView8.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so the field is already set when the rebind it requests
        // sets the button's listener.
        mCallback6 = new ClickHandler(this, 1);
        invalidateAll();
    }




    @Override
    public final void onClick(int sourceId, View view) {
        // The model is read at click time, so a click after setModel(null) does nothing.
        InvoiceEntry invoiceEntry = mModel;
        boolean hasModel = invoiceEntry != null;
        if (hasModel) {
            ((InvoiceDetailsFragment) invoiceEntry.owner).downloadInvoice(invoiceEntry.billingPeriod);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InvoiceEntry invoiceEntry = mModel;
        String headerText = null;
        int labelColor = 0;
        // Bit 1 (model set) and bit 2 (invalidateAll) each force every text to be recomputed.
        long modelDirty = dirtyFlags & 3L;
        String amountText;
        String billingPeriodText;
        String labelText;
        String descriptionText;
        int amountColor;
        int captionRes;
        String consumptionText;
        if (modelDirty != 0L) {
            boolean isGas;
            String dateTo;
            double invoiceAmount;
            int totalConsumption;
            String dateFrom;
            if (invoiceEntry != null) {
                Contract contract = invoiceEntry.contract;
                // A missing contract counts as electricity: isGas stays false, so the electricity
                // header format is chosen.
                isGas = contract != null && contract.isGasContract();
                dateTo = DateFormats.format(invoiceEntry.billingPeriod.getDateTo());
                // The amount text drops the sign, so -42.5 and 42.5 both format from 42.5; only
                // the label, colours and caption show whether money is due.
                amountText = Util.formatEuro(Math.abs(invoiceEntry.getInvoiceAmount()));
                invoiceAmount = invoiceEntry.getInvoiceAmount();
                totalConsumption = invoiceEntry.billingPeriod.getTotalConsumption();
                dateFrom = DateFormats.format(invoiceEntry.billingPeriod.getDateFrom());
                // A positive amount picks its caption by payment type: the first caption when the
                // contract's payment type equals "Bankeinzug", otherwise the self-payment caption,
                // which is also used when the contract is null.
                if (invoiceEntry.getInvoiceAmount() > 0.0d) {
                    Contract contract2 = invoiceEntry.contract;
                    captionRes = contract2 != null && contract2.getPaymentType().equals("Bankeinzug") ? R.string.invoice_details_invoice_negative_caption : R.string.invoice_details_invoice_negative_caption_self_payment;
                } else {
                    // A zero or negative amount takes the positive caption.
                    captionRes = R.string.invoice_details_invoice_positive_caption;
                }
            } else {
                // Without a model the amount is 0, so the positive texts and success colours are
                // chosen, and captionRes 0 later clears the caption.
                invoiceAmount = 0.0d;
                dateFrom = null;
                dateTo = null;
                amountText = null;
                captionRes = 0;
                totalConsumption = 0;
                isGas = false;
            }
            if (modelDirty != 0L) {
                dirtyFlags |= isGas ? 32L : 16L;
            }
            String headerFormat = mboundView1.getResources().getString(isGas ? R.string.invoice_event_header_gas : R.string.invoice_event_header_electricity);
            // A positive invoice amount is shown with the negative texts and the error colour
            boolean amountDue = invoiceAmount > 0.0d;
            // The total consumption, for example 3200, is passed as the only format argument of
            // the consumption string.
            consumptionText = String.format(mboundView3.getResources().getString(R.string.invoice_details_description_consumption), Integer.valueOf(totalConsumption));
            billingPeriodText = String.format(mboundView2.getResources().getString(R.string.invoice_event_billing_period), dateFrom, dateTo);
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= amountDue ? 8L | 128L | 512L | 2048L : 4L | 64L | 256L | 1024L;
            }
            // Both the header and the billing period receive dateFrom, then dateTo, as format
            // arguments.
            headerText = String.format(headerFormat, dateFrom, dateTo);
            // Both colours come from the same test on the amount: error when it is above zero,
            // success otherwise, resolved through each view's own resources.
            labelColor = amountDue ? ViewDataBinding.getColorFromResource(mboundView5, R.color.error) : ViewDataBinding.getColorFromResource(mboundView5, R.color.success);
            labelText = mboundView5.getResources().getString(amountDue ? R.string.invoice_details_invoice_negative_label : R.string.invoice_details_invoice_positive_label);
            descriptionText = mboundView4.getResources().getString(amountDue ? R.string.invoice_details_invoice_negative_text : R.string.invoice_details_invoice_positive_text);
            amountColor = amountDue ? ViewDataBinding.getColorFromResource(mboundView6, R.color.error) : ViewDataBinding.getColorFromResource(mboundView6, R.color.success);
        } else {
            // When neither bit is set these defaults are never applied, because the update block
            // below tests the same mask of 3.
            consumptionText = null;
            billingPeriodText = null;
            labelText = null;
            descriptionText = null;
            amountText = null;
            captionRes = 0;
            amountColor = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, headerText);
            TextViewBindingAdapter.setText(mboundView2, billingPeriodText);
            TextViewBindingAdapter.setText(mboundView3, consumptionText);
            TextViewBindingAdapter.setText(mboundView4, descriptionText);
            TextViewBindingAdapter.setText(mboundView5, labelText);
            mboundView5.setTextColor(labelColor);
            TextViewBindingAdapter.setText(mboundView6, amountText);
            mboundView6.setTextColor(amountColor);
            // A caption id of 0 clears the text instead of looking up a resource, which would
            // otherwise fail for id 0.
            mboundView7.setText(captionRes != 0 ? mboundView7.getResources().getString(captionRes) : null);
        }
        // Only invalidateAll sets bit 2, so the listener is attached on a full invalidation and
        // not on each model change.
        if ((dirtyFlags & 2L) != 0L) {
            mboundView8.setOnClickListener(mCallback6);
        }
    }




    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }




    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone. Because 2 passes the mask of 3, the rebind refreshes all texts
            // from the current model as well as the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }




    @Override
    public boolean onFieldChange(int fieldIndex, @Nullable Object object, int fieldId) {
        return false;
    }




    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Id 14 is routed to setModel; any other id is refused with false.
        if (14 != variableId) {
            return false;
        }
        setModel((InvoiceEntry) object);
        return true;
    }




    @Override
    public void setModel(InvoiceEntry invoiceEntry) {
        // Stored before the flag is set, so the rebind reads the new entry; a null entry clears
        // the texts.
        mModel = invoiceEntry;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property 14 before the rebind is requested.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
