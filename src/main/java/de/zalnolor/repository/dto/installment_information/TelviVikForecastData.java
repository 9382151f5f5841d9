/*
 * Holds a forecast for one contract type: a past forecast value, an optional new forecast value
 * and a predicted ConsumptionCost. A comparison result starts empty and is set later through
 * setComparisionResult. Its getter resolves a stored String to the matching ComparisionResult
 * constant the same way as the current consumption data does. equals and hashCode cover all five
 * fields, including the mutable comparison result.
 */
package de.zalnolor.repository.dto.installment_information;

import androidx.annotation.Keep;

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;
import de.zalnolor.repository_contract.user_data.ContractType;

import java.util.Optional;

import java.util.Objects;

import costs.ConsumptionCost;
import logging.Logger;

@Keep
public class TelviVikForecastData {

    private final ContractType contractType;
    private final double pastForecastValue;
    private final Optional<Double> newForecastValue;
    /**
     * This field is not final, unlike the three above it, but no method here reassigns it after
     * the constructor.
     */
    private ConsumptionCost predictedCost;
    private Optional<ComparisionResult> comparisionResult = Optional.empty();

    public TelviVikForecastData(ContractType contractType, double pastForecastValue, Optional<Double> newForecastValue, ConsumptionCost predictedCost) {
        this.contractType = contractType;
        this.pastForecastValue = pastForecastValue;
        this.newForecastValue = newForecastValue;
        this.predictedCost = predictedCost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TelviVikForecastData that = (TelviVikForecastData) o;
        // Double.compare makes a NaN pastForecastValue match another NaN, consistent with the
        // boxed Double hashed in hashCode; predictedCost relies on ConsumptionCost's own equals.
        return Double.compare(that.pastForecastValue, pastForecastValue) == 0 &&
                contractType == that.contractType &&
                Objects.equals(newForecastValue, that.newForecastValue) &&
                Objects.equals(comparisionResult, that.comparisionResult) &&
                Objects.equals(predictedCost, that.predictedCost);
    }

    public Optional<ComparisionResult> getComparisionResult() {
        if (comparisionResult.isPresent()) {
            Object o = comparisionResult.get();

            if (o instanceof ComparisionResult)
                return Optional.of((ComparisionResult) o);

            // A String can only get in through unchecked generic use, since erasure lets it pass
            // the Optional<ComparisionResult> type; a name that matches no constant goes to
            // Logger.f and the method returns Optional.empty.
            if (o instanceof String) {
                try {
                    ComparisionResult result = ComparisionResult.valueOf((String) o);
                    return Optional.of(result);
                } catch (IllegalArgumentException e) {
                    Logger.f(e, "Received unexpected comparison result '%s'", o);
                }
            }
        }

        return Optional.empty();
    }

    public ContractType getContractType() {
        return contractType;
    }

    public Optional<Double> getNewForecastValue() {
        return newForecastValue;
    }

    public double getPastForecastValue() {
        return pastForecastValue;
    }

    public ConsumptionCost getPredictedCost() {
        return predictedCost;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contractType, pastForecastValue, newForecastValue, comparisionResult, predictedCost);
    }

    public void setComparisionResult(Optional<ComparisionResult> comparisionResult) {
        this.comparisionResult = comparisionResult;
    }
}
