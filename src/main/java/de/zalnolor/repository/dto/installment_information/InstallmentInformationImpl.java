/*
 * Adapts the raw installment values of one contract to the ConsumptionReport interface. Most
 * getters return stored values unchanged. getNextInstallmentDueDate parses the stored date string
 * on each call, getCustomerIsBadPayer turns an absent flag into false, and calculateInstallmentSum
 * combines three Optionals into one total. The constructor checks nothing, so each Optional
 * argument must be a non-null Optional, possibly empty, because these methods call map or orElse
 * on them.
 */
package de.zalnolor.repository.dto.installment_information;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import installment.ConsumptionReport;

import java.util.Optional;

import org.threeten.bp.LocalDate;

import app.util.DateTimeUtils;

@Keep
public final class InstallmentInformationImpl implements ConsumptionReport {
    /**
     * An empty Optional marks a value that was not supplied; every field is final and set once by
     * the constructor.
     */
    private final Optional<Double> bookedInstallmentAmountInTurnus;
    private final String contractNumber;
    private final Optional<Double> currentInstallmentEuro;
    private final Optional<Boolean> customerIsBadPayer;
    private final String errorReason;
    /**
     * Kept as a nullable Boolean rather than an Optional and passed through unchanged, so a null
     * reaches callers as is.
     */
    private final Boolean installmentConsultationPossible;
    private final Optional<Double> installmentLowerBorder;
    private final Optional<Double> installmentRecommendationInEuro;
    private final Optional<Double> installmentUpperBorder;
    private final Optional<Double> moneyBackOrToPayInEuroWithoutInstallmentChange;
    /**
     * Stored as text without a zone and converted to a LocalDate only when read.
     */
    private final Optional<String> nextInstallmentDueDate;
    private final Optional<Integer> openInstallmentsCount;
    private final SuggestedInstallmentCheck suggestedInstallmentCheck;
    /**
     * The billing period bounds are exposed only as raw strings; nothing in this class parses
     * them.
     */
    private final Optional<String> turnusEnd;
    private final Optional<String> turnusStart;

    public InstallmentInformationImpl(String contractNumber, Boolean installmentConsultationPossible, Optional<Double> installmentLowerBorder, Optional<Double> installmentUpperBorder, String errorReason, Optional<String> turnusStart, Optional<String> turnusEnd, Optional<Double> currentInstallmentEuro, Optional<Integer> openInstallmentsCount, Optional<Double> bookedInstallmentAmountInTurnus, SuggestedInstallmentCheck suggestedInstallmentCheck, Optional<Double> installmentRecommendationInEuro, Optional<Double> moneyBackOrToPayInEuroWithoutInstallmentChange, Optional<String> nextInstallmentDueDate, Optional<Boolean> customerIsBadPayer) {
        this.contractNumber = contractNumber;
        this.installmentConsultationPossible = installmentConsultationPossible;
        this.installmentLowerBorder = installmentLowerBorder;
        this.installmentUpperBorder = installmentUpperBorder;
        this.errorReason = errorReason;
        this.turnusStart = turnusStart;
        this.turnusEnd = turnusEnd;
        this.currentInstallmentEuro = currentInstallmentEuro;
        this.openInstallmentsCount = openInstallmentsCount;
        this.bookedInstallmentAmountInTurnus = bookedInstallmentAmountInTurnus;
        this.suggestedInstallmentCheck = suggestedInstallmentCheck;
        this.installmentRecommendationInEuro = installmentRecommendationInEuro;
        this.moneyBackOrToPayInEuroWithoutInstallmentChange = moneyBackOrToPayInEuroWithoutInstallmentChange;
        this.nextInstallmentDueDate = nextInstallmentDueDate;
        this.customerIsBadPayer = customerIsBadPayer;
    }

    // The due date string comes without zone; it is read as UTC.
    private static LocalDate toInstallmentDueDate(@NonNull String date) {
        return DateTimeUtils.parseDate(date + "Z");
    }

    /**
     * Adds the booked amount to the still-open installments, which are the current installment
     * times the open count, treating any empty Optional as zero. Example: current 80.0, 3 open and
     * booked 400.0 give 80.0 * 3 + 400.0 = 640.0. With no current installment the result is 400.0,
     * and with all three empty it is 0.0.
     */
    @Override
    public double calculateInstallmentSum() {
        Optional<Double> currentInstallment = getCurrentInstallmentEuro();
        // The count is widened to double so the product is computed in floating point.
        double openInstallmentsSum = currentInstallment.orElse(0.0d).doubleValue() * ((double) getOpenInstallmentsCount().orElse(0).intValue());
        double bookedAmount = getBookedInstallmentAmountInTurnus().orElse(0.0d).doubleValue();
        return openInstallmentsSum + bookedAmount;
    }

    @NonNull
    @Override
    public Optional<Double> getBookedInstallmentAmountInTurnus() {
        return this.bookedInstallmentAmountInTurnus;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    @NonNull
    @Override
    public Optional<Double> getCurrentInstallmentEuro() {
        return this.currentInstallmentEuro;
    }

    @Override
    public boolean getCustomerIsBadPayer() {
        // An empty flag counts as not a bad payer.
        return this.customerIsBadPayer.orElse(Boolean.FALSE).booleanValue();
    }

    public String getErrorReason() {
        return this.errorReason;
    }

    @Override
    public Boolean getInstallmentConsultationPossible() {
        return this.installmentConsultationPossible;
    }

    @NonNull
    @Override
    public Optional<Double> getInstallmentLowerBound() {
        return this.installmentLowerBorder;
    }

    @NonNull
    @Override
    public Optional<Double> getInstallmentUpperBound() {
        return this.installmentUpperBorder;
    }

    @NonNull
    @Override
    public Optional<Double> getMoneyBackOrToPayInEuroWithoutInstallmentChange() {
        return this.moneyBackOrToPayInEuroWithoutInstallmentChange;
    }

    @NonNull
    @Override
    public Optional<LocalDate> getNextInstallmentDueDate() {
        // map parses only a present string, so an empty Optional stays empty; the parse runs again
        // on every call.
        return this.nextInstallmentDueDate.map(InstallmentInformationImpl::toInstallmentDueDate);
    }

    @NonNull
    @Override
    public Optional<Integer> getOpenInstallmentsCount() {
        return this.openInstallmentsCount;
    }

    @NonNull
    @Override
    public Optional<Double> getRecommendedInstallmentInEuro() {
        return this.installmentRecommendationInEuro;
    }

    @NonNull
    @Override
    public SuggestedInstallmentCheck getSuggestedInstallmentCheck() {
        return this.suggestedInstallmentCheck;
    }

    public Optional<String> getTurnusEnd() {
        return this.turnusEnd;
    }

    public Optional<String> getTurnusStart() {
        return this.turnusStart;
    }
}
