/*
 * Builds the campaign status for an installment check from the consumption report, the forecast
 * and the contract. It gathers the paid sum, predicted cost, turnus dates, kWh total, refund or
 * shortfall amount and installment change into calculated cost data. It derives a prediction state
 * and a suggestion flag from the report's suggested check, then maps the action-item check data
 * separately. An unknown suggested check throws IllegalStateException before any result is built.
 */
package app.installment2;

import app.consumption.CampaignStatus;
import installment.ConsumptionReport;
import costs.ConsumptionCost;
import app.contracts2.Contract;
import app.menu2.ActionItemMenuHelper;
import de.zalnolor.repository.dto.consumption_and_cost.InstallmentCheckPredictionState;
import de.zalnolor.repository.dto.installment_information.TelviVikCalculatedCostData;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;
import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;

import java.util.Optional;

import org.threeten.bp.LocalDate;

public class InstallmentCheckCalculator {

	public CampaignStatus calculate(ConsumptionReport installmentInfo, TelviVikCurrentConsumptionData currentConsumptionData, TelviVikForecastData predictions, Contract contract) {
		InstallmentCheckPredictionState predictionState;
		boolean shouldBecomeSuggestion;

		ConsumptionCost predictedCost = predictions.getPredictedCost();

		// The amount already paid is the sum of the report's installments.
		double payed = installmentInfo.calculateInstallmentSum();
		double predictionConsumption = predictedCost.getTotalCostInEuro();
		LocalDate startTurnus = contract.getTurnusStart().toLocalDate();
		LocalDate endTurnus = contract.getTurnusEnd().toLocalDate();
		// A cost without a kWh total (one in cubic metres) counts as 0.0, as in the forecast mapping.
		double inKwh = predictedCost.getTotalConsumptionInKwh() != null ? predictedCost.getTotalConsumptionInKwh() : 0.0;
		Optional<Double> moneyBackOrToPay = installmentInfo.getMoneyBackOrToPayInEuroWithoutInstallmentChange();
		boolean yello = contract.isYelloCustomer();
		// Current minus recommended installment, so a positive value means the recommendation is
		// lower: current 120.0 and recommended 95.0 give 25.0. The result is empty if either
		// amount is missing.
		Optional<Double> changeInEuro =
				installmentInfo.getCurrentInstallmentEuro().isPresent()
						&&
						installmentInfo.getRecommendedInstallmentInEuro().isPresent() ?
						Optional.of(installmentInfo.getCurrentInstallmentEuro().get() - installmentInfo.getRecommendedInstallmentInEuro().get()) :
						Optional.empty();


		Optional<Double> recommendedInstallment = installmentInfo.getRecommendedInstallmentInEuro();

		// Both shortfall cases map to TO_LOW, so for a shortfall the difference between with and
		// without a suggestion survives only in shouldBecomeSuggestion.
		switch (installmentInfo.getSuggestedInstallmentCheck()) {
			case RefundWithInstallmentSuggestion:
				predictionState = InstallmentCheckPredictionState.TO_HEIGHT;
				break;
			case RefundWithoutInstallmentSuggestion:
				predictionState = InstallmentCheckPredictionState.HIGH_ENOUGH;
				break;
			case ShortfallWithInstallmentSuggestion:
				predictionState = InstallmentCheckPredictionState.TO_LOW;
				break;
			case ShortfallWithoutInstallmentSuggestion:
				predictionState = InstallmentCheckPredictionState.TO_LOW;
				break;
			default:
				throw new IllegalStateException("Suggestion shouldn't be Unknown");
		}

		// True exactly for the two "With" suggestions, whether refund or shortfall.
		switch (installmentInfo.getSuggestedInstallmentCheck()) {
			case RefundWithInstallmentSuggestion:
			case ShortfallWithInstallmentSuggestion:
				shouldBecomeSuggestion = true;
				break;
			case RefundWithoutInstallmentSuggestion:
			case ShortfallWithoutInstallmentSuggestion:
				shouldBecomeSuggestion = false;
				break;
			default:
				throw new IllegalStateException("Suggestion shouldn't be Unknown");
		}

		// Positional arguments of mixed double and Optional types; changing the order here can
		// still compile while swapping values.
		TelviVikCalculatedCostData calculatedCosts = new TelviVikCalculatedCostData(payed, predictionConsumption, startTurnus, endTurnus,
				inKwh, moneyBackOrToPay, yello, changeInEuro, recommendedInstallment, predictionState, shouldBecomeSuggestion);

		// Maps the predicted cost again, independently of calculatedCosts, to produce the check
		// data that travels alongside it in the status.
		InstallmentCheckData installmentCheckData = new ActionItemMenuHelper(9).map(contract, installmentInfo, predictions.getPredictedCost(), false);


		return new CampaignStatus(installmentInfo.getSuggestedInstallmentCheck(), currentConsumptionData, predictions, calculatedCosts, installmentCheckData);
	}
}
