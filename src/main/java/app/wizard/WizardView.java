/*
 * Display contract for a wizard screen. It switches between progress, content and empty states,
 * and shows a given step, a monthly selection, and contract and plan details. It also receives an
 * installment plan, forwards API events and navigates back.
 */
package app.wizard;

import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

import java.util.List;

public interface WizardView {
    void showWizardStep(CommonContract.WizardStep wizardStep);
    void showMonthlySelection(String invoiceNumber, long consumptionTimestamp, List<Integer> counterValues);
    void setInstallmentPlan(String planId, InstallmentPlanType installmentPlanType);
    void showContent();
    void showContractInfo(String contractId, String contractName);
    void handleEvent(ApiEvent<?, ?> apiEvent);
    void showEmpty();
    void hideContent();
    void navigateBack();
    void showPlanDetails(int planId, String planName, String planPrice, boolean isWithoutBaseCharge, boolean isDynamicTariff);
    void showProgress();
}
