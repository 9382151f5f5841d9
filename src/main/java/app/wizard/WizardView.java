package app.wizard;

import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

import java.util.List;

/**
 * Callbacks a presenter uses to drive the wizard screen: steps, options, installment plan,
 * summary, messages, API events, loading state and errors.
 */
public interface WizardView {
    void showWizardStep(CommonContract.WizardStep wizardStep);
    void showOptions(String s, long l, List<Integer> list);
    void showInstallmentPlan(String str, InstallmentPlanType installmentPlanType);
    void showSuccess();
    void showMessage(String str, String str2);
    void handleApiEvent(ApiEvent<?, ?> apiEvent);
    void showLoading();
    void hideLoading();
    void close();
    void showSummary(int i11, String s, String str, boolean z11, boolean z12);
    void showGenericError();
}
