/*
 * Binds one ContractDetailItem to a detail layout. setDetails stores the item, sets bit 0x1,
 * notifies property 14 and requests a rebind, while invalidateAll sets 0x2 for a full pass.
 * executeBindings copies and clears the flags, reads the texts and two flags from the item, then
 * writes eight texts and two visibilities. On a full pass it also attaches two ClickHandler
 * callbacks, which lead to onClick with the handler's source id. onClick calls openDetails or
 * openInvoice on the item that is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.contractinfo.ContractDetailItem;
import de.zalnolor.incontrol.R;

public class MeterInfoBinding extends ContractDetailsBinding implements ClickHandler.Listener {

    /**
     * Ids 11 to 16 are views that are found by id only. Slots 1 to 10 come from binding tags in
     * the layout, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoHeadline, 11);
        sViewsWithIds.put(R.id.meterNumberLabel, 12);
        sViewsWithIds.put(R.id.infoBoxSeparator, 13);
        sViewsWithIds.put(R.id.meterNewLabel, 14);
        sViewsWithIds.put(R.id.infoBoxMeterSeparator, 15);
        sViewsWithIds.put(R.id.meterPreviousLabel, 16);
    }

    /**
     * Kept from slot 1. executeBindings writes the sync or save error title into it and gets the
     * title strings from its Resources.
     */
    public final TextView mboundView1;
    /**
     * mCallback5 carries source id 2 and is set on button1. mCallback6 carries id 1 and is set on
     * secondaryButton.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Bit 0x1 means the details changed, and bit 0x2 means a full rebind.
     */
    public long mDirtyFlags = -1L;

    public MeterInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private MeterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (View) bindings[15]
                , (View) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (Button) bindings[9]
        );
        this.button1.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.number.setTag(null);
        this.labelAddress.setTag(null);
        this.name.setTag(null);
        this.labelPrice.setTag(null);
        this.labelPeriod.setTag(null);
        this.labelTariff.setTag(null);
        this.status.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 2);
        // Both callbacks exist before invalidateAll requests the first pass, and that pass
        // attaches them because it sees 0x2.
        mCallback6 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the only accepted variable. It is the same id that setDetails passes to
        // notifyPropertyChanged.
        if (14 == variableId) {
            setDetails((ContractDetailItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(ContractDetailItem Details) {
        this.mDetails = Details;
        synchronized (this) {
            // Only 0x1 is added, so the next pass rebinds the texts and visibilities but leaves
            // the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. No work is lost, because
            // the 0x3 mask below covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setDetails call that arrives during
        // the pass sets 0x1 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContractDetailItem details = this.mDetails;
        java.lang.String detailsGetMAdress = null;
        java.lang.String detailsGetMMeterNumber = null;
        java.lang.String detailsGetMStatus = null;
        java.lang.String detailsGetMRateName = null;
        java.lang.String detailsGetMRateStatus = null;
        java.lang.String detailsGetMRatePrice = null;
        java.lang.String detailsGetMRatePeriod = null;
        java.lang.String detailsGetMSyncErrorTitle = null;
        boolean detailsGetMShowDivider = false;
        boolean detailsGetMSyncError = false;
        int detailsGetMShowDividerViewVISIBLEViewGONE = 0;
        // Example: after setDetails alone, dirtyFlags is 0x1, so this block and the text block run
        // while the listener block is skipped. After invalidateAll, dirtyFlags is 0x2 and all
        // three blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all texts become null and both flags stay false. The save error
            // title is then shown, and name and status are hidden.
            if (details != null) {
                // Where each value ends up: the start-date text goes to labelAddress, the
                // end-low-tariff text to status, the start-high-tariff text to labelTariff, the
                // start-low-tariff text to name, the end-high-tariff text to labelPrice, and the
                // end-date text to labelPeriod.
                detailsGetMAdress = details.getStartDateText();
                detailsGetMMeterNumber = details.getMeterNumber();
                // isEstimated picks the error title below, and isHighTariff decides whether name
                // and status are shown.
                detailsGetMSyncError = details.isEstimated();
                detailsGetMStatus = details.getEndLowTariffText();
                detailsGetMRateName = details.getStartHighTariffText();
                detailsGetMRateStatus = details.getStartLowTariffText();
                detailsGetMShowDivider = details.isHighTariff();
                detailsGetMRatePrice = details.getEndHighTariffText();
                detailsGetMRatePeriod = details.getEndDateText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsGetMSyncError) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsGetMShowDivider) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // sync errors and save errors get different titles
            detailsGetMSyncErrorTitle = detailsGetMSyncError ? mboundView1.getResources().getString(R.string.new_reading_sync_error_title) : mboundView1.getResources().getString(R.string.new_reading_save_error_title);
            // Example: when isHighTariff is false, the value is View.GONE, so name (start
            // low-tariff text) and status (end low-tariff text) are both hidden.
            detailsGetMShowDividerViewVISIBLEViewGONE = detailsGetMShowDivider ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full rebind. They read this.mDetails at click time, so a
        // new item needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button1.setOnClickListener(mCallback5);
            this.secondaryButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips setText when the text is unchanged, so rebinding the same item
            // does not reset these views.
            TextViewBindingAdapter.setText(this.mboundView1, detailsGetMSyncErrorTitle);
            TextViewBindingAdapter.setText(this.labelTariff, detailsGetMRateName);
            TextViewBindingAdapter.setText(this.name, detailsGetMRateStatus);
            this.name.setVisibility(detailsGetMShowDividerViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.labelPrice, detailsGetMRatePrice);
            TextViewBindingAdapter.setText(this.number, detailsGetMMeterNumber);
            TextViewBindingAdapter.setText(this.labelAddress, detailsGetMAdress);
            TextViewBindingAdapter.setText(this.status, detailsGetMStatus);
            this.status.setVisibility(detailsGetMShowDividerViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.labelPeriod, detailsGetMRatePeriod);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both branches read this.mDetails at click time and do nothing while it is null, so a
        // click before setDetails is ignored.
        switch(sourceId) {
            case 2: {
                ContractDetailItem details = this.mDetails;
                boolean detailsJavaLangObjectNull = false;
                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {
                    details.openDetails();
                }
                break;
            }
            case 1: {
                ContractDetailItem details = this.mDetails;
                boolean detailsJavaLangObjectNull = false;
                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {
                    details.openInvoice();
                }
                break;
            }
        }
    }
}
