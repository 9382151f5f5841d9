/*
 * Immutable result of a cost calculation for one billing period: a payment sum, calculated cost
 * values, period start and end dates, an optional amount to get back or pay, optional installment
 * recommendations, a prediction state and two flags. All eleven fields are final and are set by a
 * single constructor. equals and hashCode cover every field: doubles go through Double.compare,
 * dates and Optionals through Objects.equals, and the prediction state is compared with ==. @Keep
 * keeps code shrinking from stripping the class or its members.
 */
package de.zalnolor.repository.dto.installment_information;

import androidx.annotation.Keep;

import de.zalnolor.repository.dto.consumption_and_cost.InstallmentCheckPredictionState;

import java.util.Optional;

import java.util.Objects;

import org.threeten.bp.LocalDate;

@Keep
public class TelviVikCalculatedCostData {

    private final double monthlyPaymentsSum;
    private final double calculatedCost;
    private final LocalDate billingPeriodStart;
    private final LocalDate billingPeriodEnd;
    private final double calculatedCostInKwh;
    /**
     * Optional.empty stands for no amount; equals and hashCode treat two empty values as equal.
     */
    private final Optional<Double> moneyToGetBackOrPay;
    private final boolean isCustomer;

    /**
     * The two recommendation values are independent Optionals, and nothing in this class ties
     * their presence to recommendationPossible.
     */
    private final Optional<Double> recommendedInstallmentReductionPerMonthInEuro;
    private final Optional<Double> recommendedInstallmentPerMonthInEuro;

    private final InstallmentCheckPredictionState installmentCheckState;
    private final boolean recommendationPossible;

    /**
     * Stores every argument as given, with no null or range checks. Several parameters share a
     * type, so swapping monthlyPaymentsSum, calculatedCost and calculatedCostInKwh, or the two
     * recommendation Optionals, still compiles and silently mixes up the values; keep the
     * call-site order in step with this list.
     */
    public TelviVikCalculatedCostData(double monthlyPaymentsSum, double calculatedCost, LocalDate billingPeriodStart, LocalDate billingPeriodEnd, double calculatedCostInKwh, Optional<Double> moneyToGetBackOrPay, boolean isCustomer, Optional<Double> recommendedInstallmentReductionPerMonthInEuro, Optional<Double> recommendedInstallmentPerMonthInEuro, InstallmentCheckPredictionState installmentCheckState, boolean recommendationPossible) {
        this.monthlyPaymentsSum = monthlyPaymentsSum;
        this.calculatedCost = calculatedCost;
        this.billingPeriodStart = billingPeriodStart;
        this.billingPeriodEnd = billingPeriodEnd;
        this.calculatedCostInKwh = calculatedCostInKwh;
        this.moneyToGetBackOrPay = moneyToGetBackOrPay;
        this.isCustomer = isCustomer;
        this.recommendedInstallmentReductionPerMonthInEuro = recommendedInstallmentReductionPerMonthInEuro;
        this.recommendedInstallmentPerMonthInEuro = recommendedInstallmentPerMonthInEuro;
        this.installmentCheckState = installmentCheckState;
        this.recommendationPossible = recommendationPossible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TelviVikCalculatedCostData that = (TelviVikCalculatedCostData) o;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0;
        // this matches how the boxed Doubles hash in hashCode. For example, two objects whose sums
        // are both NaN compare equal here, although NaN == NaN is false.
        return Double.compare(that.monthlyPaymentsSum, monthlyPaymentsSum) == 0 && Double.compare(that.calculatedCost, calculatedCost) == 0 &&
                Double.compare(that.calculatedCostInKwh, calculatedCostInKwh) == 0 && isCustomer == that.isCustomer &&
                recommendationPossible == that.recommendationPossible && Objects.equals(billingPeriodStart, that.billingPeriodStart) &&
                Objects.equals(billingPeriodEnd, that.billingPeriodEnd) && Objects.equals(moneyToGetBackOrPay, that.moneyToGetBackOrPay) &&
                Objects.equals(recommendedInstallmentReductionPerMonthInEuro, that.recommendedInstallmentReductionPerMonthInEuro) &&
                Objects.equals(recommendedInstallmentPerMonthInEuro, that.recommendedInstallmentPerMonthInEuro) && installmentCheckState == that.installmentCheckState;
    }

    public LocalDate getBillingPeriodEnd() {
        return billingPeriodEnd;
    }

    public LocalDate getBillingPeriodStart() {
        return billingPeriodStart;
    }

    public double getCalculatedCost() {
        return calculatedCost;
    }

    public double getCalculatedCostInKwh() {
        return calculatedCostInKwh;
    }

    public InstallmentCheckPredictionState getInstallmentCheckState() {
        return installmentCheckState;
    }

    public Optional<Double> getMoneyToGetBackOrPay() {
        return moneyToGetBackOrPay;
    }

    public double getMonthlyPaymentsSum() {
        return monthlyPaymentsSum;
    }

    public Optional<Double> getRecommendedInstallmentPerMonthInEuro() {
        return recommendedInstallmentPerMonthInEuro;
    }

    public Optional<Double> getRecommendedInstallmentReductionPerMonthInEuro() {
        return recommendedInstallmentReductionPerMonthInEuro;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the doubles and booleans into a new array on each call; its field set
        // matches equals exactly, so equal objects always hash equally.
        return Objects.hash(monthlyPaymentsSum, calculatedCost, billingPeriodStart, billingPeriodEnd, calculatedCostInKwh,
                moneyToGetBackOrPay, isCustomer, recommendedInstallmentReductionPerMonthInEuro, recommendedInstallmentPerMonthInEuro,
                installmentCheckState, recommendationPossible);
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public boolean isRecommendationPossible() {
        return recommendationPossible;
    }
}
