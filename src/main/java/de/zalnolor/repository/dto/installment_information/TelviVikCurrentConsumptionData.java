/*
 * Holds consumption figures for the running billing cycle. The constructor sets the cycle start
 * date, the latest meter reading date, the interpolated and optional estimated consumption, and
 * the contract type. A comparison result starts empty and can be set later through
 * setComparisionResult. getComparisionResult checks the stored element at run time: generics are
 * erased, so unchecked code can place a String inside the Optional, and a String that names a
 * ComparisionResult constant is resolved to that constant. equals and hashCode include the
 * comparison result, so setting it changes both.
 */
package de.zalnolor.repository.dto.installment_information;

import androidx.annotation.Keep;

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;
import de.zalnolor.repository_contract.user_data.ContractType;

import logging.Logger;

import java.util.Optional;

import java.util.Objects;

import org.threeten.bp.LocalDate;

@Keep
public class TelviVikCurrentConsumptionData {

    private LocalDate billingCycleStartDate;
    private LocalDate dateOfLatestMeterReading;
    private double interpolatedConsumption;
    private Optional<Double> estimatedConsumption;
    private ContractType contractType;
    /**
     * Starts as Optional.empty so that the getter's isPresent check works on a freshly built
     * object before any setter call.
     */
    private Optional<ComparisionResult> comparisionResult = Optional.empty();

    public TelviVikCurrentConsumptionData(LocalDate billingCycleStartDate, LocalDate dateOfLatestMeterReading, double interpolatedConsumption,
                                             Optional<Double> estimatedConsumption, ContractType contractType) {
        this.billingCycleStartDate = billingCycleStartDate;
        this.dateOfLatestMeterReading = dateOfLatestMeterReading;
        this.interpolatedConsumption = interpolatedConsumption;
        this.estimatedConsumption = estimatedConsumption;
        this.contractType = contractType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TelviVikCurrentConsumptionData that = (TelviVikCurrentConsumptionData) o;
        return Double.compare(that.interpolatedConsumption, interpolatedConsumption) == 0 &&
                Objects.equals(billingCycleStartDate, that.billingCycleStartDate) &&
                Objects.equals(dateOfLatestMeterReading, that.dateOfLatestMeterReading) &&
                Objects.equals(estimatedConsumption, that.estimatedConsumption) &&
                contractType == that.contractType &&
                Objects.equals(comparisionResult, that.comparisionResult);
    }

    public LocalDate getBillingCycleStartDate() {
        return billingCycleStartDate;
    }

    /**
     * Returns the stored value directly when it is a ComparisionResult. For a String it calls
     * valueOf, so text equal to a constant's name maps to that constant. Any other text makes
     * valueOf throw IllegalArgumentException, which is passed to Logger.f together with the value,
     * and the method then falls through to Optional.empty. Any other element type also yields
     * empty.
     */
    public Optional<ComparisionResult> getComparisionResult() {
        if (comparisionResult.isPresent()) {
            Object o = comparisionResult.get();

            if (o instanceof ComparisionResult)
                return Optional.of((ComparisionResult) o);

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

    public LocalDate getDateOfLatestMeterReading() {
        return dateOfLatestMeterReading;
    }

    public Optional<Double> getEstimatedConsumption() {
        return estimatedConsumption;
    }

    public double getInterpolatedConsumption() {
        return interpolatedConsumption;
    }

    @Override
    public int hashCode() {
        return Objects.hash(billingCycleStartDate, dateOfLatestMeterReading, interpolatedConsumption, estimatedConsumption, contractType, comparisionResult);
    }

    /**
     * Replaces the comparison result. hashCode depends on it, so do not change it while the object
     * is in a HashSet or serves as a HashMap key.
     */
    public void setComparisionResult(Optional<ComparisionResult> comparisionResult) {
        this.comparisionResult = comparisionResult;
    }
}
