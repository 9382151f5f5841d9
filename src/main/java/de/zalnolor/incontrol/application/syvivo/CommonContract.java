/*
 * Defines the wizard steps shared by the onboarding and invoice flows. Each step carries a
 * saveState flag and the string resource used as its screen title.
 */
package de.zalnolor.incontrol.application.syvivo;

import androidx.annotation.StringRes;

import de.zalnolor.incontrol.R;

/**
 * Shared types of the friends onboarding and invoice wizard.
 */
public interface CommonContract {

/**
 * Five steps set saveState true: CONSUMPTION, INSTALLMENTS, INSTALLMENTS_COUNT, BILLING_PERIOD and
 * PRICES. RELOAD_AFTER_CREATE_PERIOD and EXTEND_PERIOD share one title resource.
 */
enum WizardStep {

    WELCOME(false, R.string.yello_friends_welcome_title),
    SWITCH(false, R.string.yello_friends_onboarding_switch_title),
    CONSUMPTION_FOR_SMALL_ONBOARDING(false, R.string.yello_friends_onboarding_consumption_title),

    INVOICE_SWITCH(false, R.string.yello_friends_invoice_switch),
    INVOICE_WELCOME(false, R.string.yello_friends_invoice_welcome),
    CONSUMPTION(true, R.string.yello_friends_onboarding_consumption_title),
    INSTALLMENTS(true, R.string.yello_friends_onboarding_installments_title),
    INSTALLMENTS_COUNT(true, R.string.yello_friends_onboarding_billing_period_installment_count_caption),
    BILLING_PERIOD(true, R.string.yello_friends_onboarding_billing_period_title),
    PRICES(true, R.string.yello_friends_onboarding_price_title),
    RELOAD_AFTER_CREATE_PERIOD(false, R.string.title_reload_data_billing_period),
    EXTEND_PERIOD(false, R.string.title_reload_data_billing_period);


    public final boolean saveState;
    /**
     * String resource id that the invoice activity passes to the step controller when a step is
     * shown.
     */
    public final int titleRes;

    WizardStep(boolean saveState, @StringRes int titleRes) {
        this.saveState = saveState;
        this.titleRes = titleRes;
    }
}
}
