/*
 * Handles the save click by turning the form's installment text into a plain decimal string, then
 * passing it with the other form values to the wizard's showPlanDetails.
 */
package app.price;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.profile.price.SyviVoProfilePriceFragment;

import app.meterreading.ReadingUtils;
import app.ui.ClickListenerBase;

import java.math.BigDecimal;

public class PriceSaveListener extends ClickListenerBase {

    public final SyviVoProfilePriceFragment fragment;

    public PriceSaveListener(final SyviVoProfilePriceFragment syviVoProfilePriceFragment) {
        super();
        this.fragment = syviVoProfilePriceFragment;
    }

    @Override
    public void onClicked(final View view) {
        final PriceFormState presenter = this.fragment.presenter;
        final boolean nonNegativeDecimal = ReadingUtils.isNonNegativeDecimal(presenter.installmentText);
        String plainString = "";
        if (nonNegativeDecimal) {
            // Rounding mode 4 is ROUND_HALF_UP. Example: 1250 becomes 1250.0000, and dividing by
            // 100 gives 12.5000. Text that fails isNonNegativeDecimal sends an empty string
            // instead.
            plainString = new BigDecimal(presenter.installmentText).setScale(4, 4).divide(new BigDecimal(100), 4).toPlainString();
        }
        presenter.profile.showPlanDetails(presenter.selectedIndex, presenter.priceText, plainString, presenter.checked, presenter.configured);
    }
}
