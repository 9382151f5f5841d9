/*
 * Extends AnalyticsRequest so that each overridden setter or change callback first runs the
 * inherited handling and then re-evaluates whether the confirm button of the onboarding
 * billing-period fragment is enabled.
 */
package app.invoice.flow;

import app.meterreading.ReadingUtils;
import app.storage.TaggedWrapper;
import app.syvivo.WizardNavigation;
import app.syvivo.WizardStepListener;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;
import wizard.AnalyticsRequest;

public class OnboardingButtonPresenter extends AnalyticsRequest {

	public OnboardingButtonPresenter(WizardStepListener content, WizardNavigation content1, TaggedWrapper model) {
		super(content, content1, model);
		this.fragment = content1;
		this.model = model;
		// Called once at construction so the button state matches the model before any input
		// arrives.
		updateSubmitButton();
	}
	public WizardNavigation fragment;
	public TaggedWrapper model;

	@Override
	public void setInstallment(String value) {
		super.setInstallment(value);
		updateSubmitButton();
	}

	@Override
	public void setPeriodStart(long timeInMillis) {
		super.setPeriodStart(timeInMillis);
		updateSubmitButton();
	}

	@Override
	public void setBrutto(boolean brutto) {
		super.setBrutto(brutto);
		updateSubmitButton();
	}

	@Override
	public void setWorkingPrice(String value) {
		super.setWorkingPrice(value);
		updateSubmitButton();
	}

	@Override
	public void onStartDateChanged(String value) {
		super.onStartDateChanged(value);
		updateSubmitButton();
	}

	@Override
	public void onEndDateChanged(String value) {
		super.onEndDateChanged(value);
		updateSubmitButton();
	}

	@Override
	public void onAnswerSelected(boolean doubleMeter) {
		super.onAnswerSelected(doubleMeter);
		updateSubmitButton();
	}

	public final void updateSubmitButton() {
		boolean isMeterReadingOk = true;
		// The low-tariff reading is checked only for double meters; for a single meter it counts
		// as valid.
		if (model.isDoubleMeter() == true) {
			isMeterReadingOk = ReadingUtils.isNonNegativeInteger(model.getNtValue());
		}

		// The button is enabled only when the high-tariff reading is a non-negative integer, the
		// low-tariff check passed, and a start date is defined. For example, a double meter with a
		// valid high reading but a failing low reading stays disabled.
		boolean isSubmitEnabled = ReadingUtils.isNonNegativeInteger(model.getHtValue()) && isMeterReadingOk && model.isStartDateDefined();
		// The navigation given to the constructor must be this fragment type, or the cast throws.
		SyviVoOnboardingBillingPeriodFragment changer = (SyviVoOnboardingBillingPeriodFragment) fragment;
		changer.confirmButton.setEnabled(isSubmitEnabled);
	}

}
