/*
 * Gives read access to one contract's installment figures. Optional getters mark the figures the
 * report may lack. The bad-payer flag is a primitive, while consultation possible is a boxed
 * Boolean that can be null.
 */
package installment;

import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck;

import java.util.Optional;

import org.threeten.bp.LocalDate;

/**
 * The installment figures of one contract, as the installment information service reports them.
 */
public interface ConsumptionReport {

    /**
     * Returns a primitive double, so there is no absent case for callers to handle here.
     */
    double calculateInstallmentSum();

    Optional<Double> getBookedInstallmentAmountInTurnus();

    Optional<Double> getCurrentInstallmentEuro();

    boolean getCustomerIsBadPayer();

    Boolean getInstallmentConsultationPossible();

    Optional<Double> getInstallmentLowerBound();

    Optional<Double> getInstallmentUpperBound();

    Optional<Double> getMoneyBackOrToPayInEuroWithoutInstallmentChange();

    Optional<LocalDate> getNextInstallmentDueDate();

    Optional<Integer> getOpenInstallmentsCount();

    Optional<Double> getRecommendedInstallmentInEuro();

    SuggestedInstallmentCheck getSuggestedInstallmentCheck();
}
