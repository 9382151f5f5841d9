/*
 * Callback interface through which the invoice flow classes drive the invoice wizard. Listeners,
 * the progress receiver and the onboarding interactor call it to show warnings, start reloads or
 * extensions, submit a billing period and finish.
 */
package app.invoice.flow;

import app.meterreading3.ServerMeterReading;
import app.syvivo.WizardStepListener;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository.dto.friends_profile.MeterType;

import java.util.List;

public interface InvoiceView extends WizardStepListener {

    void retryLoading();

    @Override
    void onStepShown(CommonContract.WizardStep step);

    void showIncompleteDataWarning();

    void proceedToWizard();

    void reloadBillingData();

    void extendBillingPeriod(String customerId);

    void handleSyncEvent(ApiEvent<?, ?> syncEvent);

    /**
     * OnboardingInteractor passes workingPrice already divided by 100, and passes ntStock as 0
     * when no valid low-tariff reading exists.
     */
    void submitBillingPeriod(int htStock, int ntStock, MeterType meterType, long periodStart,
                             InstallmentPlanType installmentPlanType,
                             double installment, double basePrice, double workingPrice,
                             boolean isBrutto, boolean installmentsCountEqualsMonthCount);

    void showInvoiceReady();

    void showSummary(List<ServerMeterReading> readings, String periodB2);

    void finishWizard();
}
