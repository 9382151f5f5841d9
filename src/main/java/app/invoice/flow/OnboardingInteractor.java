/*
 * Prefills and submits the onboarding billing period. The constructor copies the tariff summary's
 * values into the shared preferences behind the model. Later, submit reads the model back, parses
 * its strings into numbers and hands them to the view's submitBillingPeriod.
 */
package app.invoice.flow;

import app.contract.ContractDetails;
import app.storage.TaggedWrapper;
import app.cysario.TrackingService;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.CounterRecordFactory;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository.dto.friends_profile.MeterType;
import app.meterreading.ReadingUtils;

public class OnboardingInteractor implements OnboardingContract {
	public OnboardingInteractor(InvoiceView view, TaggedWrapper model, CounterRecordFactory helper, TrackingService trackingService, ContractDetails tariffSummary) {
		this.view = view;
		this.model = model;
		this.helper = helper;
		this.priceCalculator = trackingService;

		// With no tariff summary nothing is prefilled, and the model keeps whatever it already
		// held.
		if (tariffSummary != null) {
			// An existing start date is kept; only a missing one is set to the current time.
			if (model.isStartDateDefined() == false) {
				long currentTime = System.currentTimeMillis();
				((SharedPreference) model.delegate).savePreference(SharedPreference.ONBOARDING_START_DATE, currentTime);
			}

			final String basePriceO = String.valueOf(tariffSummary.getConsumption());
			((SharedPreference) model.delegate).savePreference(SharedPreference.ONBOARDING_BASE_PRICE, basePriceO);
			final String workingPrice = String.valueOf(tariffSummary.getMonthlyRate());
			((SharedPreference) model.delegate).savePreference(SharedPreference.ONBOARDING_WORKING_PRICE, workingPrice);
			final boolean isBrutto = tariffSummary.isRenewable();
			((SharedPreference) model.delegate).savePreference(SharedPreference.ONBOARDING_IS_BRUTTO, isBrutto);
			final String installment = String.valueOf(tariffSummary.getInstallmentValue());
			((SharedPreference) model.delegate).savePreference(SharedPreference.ONBOARDING_INSTALLMENT, installment);
			// Stored as true only for the FULL plan; any other plan type, including null, stores
			// false.
			final boolean installmentsCountEqualsMonthCount = (tariffSummary.getInstallmentPlanType() == InstallmentPlanType.FULL);
			((SharedPreference) model.delegate).savePreference(SharedPreference.ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT, installmentsCountEqualsMonthCount);
			// Set on the model directly rather than through a preference key.
			final boolean isDoubleMeter = (tariffSummary.getMeterType() == MeterType.DOUBLE_COUNTER);
			model.setDoubleMeter(isDoubleMeter);
		}

	}


	public void submit(boolean isBillingPeriodAgreed) {
		final long periodStart = model.getStartDate();
		// Throws NumberFormatException if the high-tariff value is not an integer. The
		// installment, base price and working price parses below throw the same way on non-numeric
		// text.
		final int htStock = Integer.parseInt(model.getHtValue());
		// A missing or invalid low-tariff value becomes 0 instead of failing.
		final int ntStock = model.isNtValueDefined() && ReadingUtils.isNonNegativeInteger(model.getNtValue()) ? Integer.parseInt(model.getNtValue()) : 0;
		final double installment = Double.parseDouble(model.getInstallment());
		// The plan type comes from the model's installments mode, not from the tariff summary read
		// in the constructor.
		final InstallmentPlanType installmentPlanType = model.isInstallmentsMode() ? InstallmentPlanType.FULL : InstallmentPlanType.SHORT;
		final double basePrice = Double.parseDouble(model.getBasePrice());
		// The stored working price is divided by 100; for example, a stored "25.5" is submitted as
		// 0.255.
		final double workingPrice = Double.parseDouble(model.getWorkingPrice()) / 100.0;
		final boolean isBrutto = model.isBrutto();
		view.submitBillingPeriod(htStock, ntStock, model.isDoubleMeter() ? MeterType.DOUBLE_COUNTER : MeterType.SINGLE_COUNTER, periodStart, installmentPlanType, installment, basePrice, workingPrice, isBrutto, isBillingPeriodAgreed);
	}

	public final InvoiceView view;
	public final TaggedWrapper model;
	public final CounterRecordFactory helper;
	public final TrackingService priceCalculator;

}
