/*
 * Holds the price form's values and, when constructed, fills the price fragment from a contract.
 * The constructor copies the flags, payment day, consumption and monthly rate into fields, and
 * writes text into the fragment for each part the contract's state enables. PriceSaveListener
 * later reads these fields, and PriceToggleListener rewrites checked and configured.
 */
package app.price;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.profile.price.SyviVoProfilePriceFragment;
import de.zalnolor.repository.dto.friends_profile.MeterType;

import app.contract.ContractDetails;
import app.meterreading.ReadingUtils;
import app.wizard.WizardView;

public class PriceFormState {
    public final WizardView profile;
    public boolean checked;
    public boolean configured;
    public final ProfilePriceView view;
    public int selectedIndex;
    public String priceText;
    public String installmentText;

    /**
     * The view must be a SyviVoProfilePriceFragment, because every field update casts to it.
     * With a null contract the defaults stay: index -1 and empty texts.
     */
    public PriceFormState(final WizardView profile, final ProfilePriceView view, final ContractDetails contract) {
        this.selectedIndex = -1;
        this.priceText = "";
        this.installmentText = "";
        this.profile = profile;
        this.view = view;
        if (contract != null) {
            // configured mirrors isTerminated. Only a terminated contract sets checked from
            // isRenewable; otherwise checked stays false.
            this.configured = contract.isTerminated();
            if (contract.isTerminated()) {
                final boolean checked = contract.isRenewable();
                this.checked = checked;
                ((SyviVoProfilePriceFragment) view).setFixedPriceSelected(checked);
            }
            this.selectedIndex = contract.getPaymentDay();
            if (contract.isActive()) {
                // priceText keeps the raw String.valueOf form for saving, while the field shows
                // the value formatted to 2 decimal places.
                this.priceText = String.valueOf(contract.getConsumption());
                String format = ReadingUtils.formatDecimal(contract.getConsumption(), 2);
                ((SyviVoProfilePriceFragment) view).energyPriceField.setText(format);
            }
            if (contract.isCancelled()) {
                // Example: a rate of 12.5 is stored here as 12.5 and shown as 12,5.
                // PriceSaveListener parses this unconverted, dot-separated text.
                this.installmentText = String.valueOf(contract.getMonthlyRate());
                String format = this.installmentText.replace('.', ',');
                ((SyviVoProfilePriceFragment) view).basePriceField.setText(format);
            }
        }
        // The warning appears only for a DOUBLE_COUNTER meter. A null contract or any other meter
        // type hides the message view.
        if (contract != null && contract.getMeterType() == MeterType.DOUBLE_COUNTER) {
            ((SyviVoProfilePriceFragment) view).stateMessageView.showMessage(((SyviVoProfilePriceFragment) view).getString(R.string.yello_friends_double_meter_price_warning), false);
        } else {
            ((SyviVoProfilePriceFragment) view).stateMessageView.hide();
        }
    }
}
