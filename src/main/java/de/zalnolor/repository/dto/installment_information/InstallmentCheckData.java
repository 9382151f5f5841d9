/*
 * Carries the result of an installment check for one contract type: the allowed installment range,
 * current and recommended amounts, open installments, booked sum, due date, advisory flags and the
 * billing cycle. The constructor sets every field and the class offers only getters, so a value
 * reflects exactly what its creator passed in. contractType, billingCycleStart and billingCycleEnd
 * are required. The boxed fields may be null to mean a value is absent. equals and hashCode cover
 * all fourteen fields, so two instances match only when every field matches.
 */
package de.zalnolor.repository.dto.installment_information;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import de.zalnolor.repository_contract.user_data.ContractType;

import java.io.Serializable;
import java.util.Objects;

import org.threeten.bp.LocalDate;

@Keep
public class InstallmentCheckData implements Serializable {

    private ContractType contractType;

    /**
     * Primitive amounts can never be absent; nothing here enforces any ordering between the
     * minimum, current and maximum values.
     */
    private int minInstallment;
    private int maxInstallment;
    private int currentInstallment;

    /**
     * Null in any of these boxed fields means the value was not provided; equals compares them
     * null-safely through Objects.equals.
     */
    private Integer recommendedInstallment;
    private Integer totalCostInEuro;
    private Integer openInstallmentsCount;

    /**
     * Compared with Double.equals, so NaN equals NaN while 0.0 and -0.0 count as different.
     */
    private Double sumOfBookedInstallmentsInTurnus;
    private LocalDate nextInstallmentDueDate;

    private boolean meterReadingsUpdateAdvisable;
    /**
     * Null means unknown, so callers that unbox it directly, for example inside an if, get a
     * NullPointerException.
     */
    private Boolean installmentConsultationPossible;
    private boolean customerIsBadPayer;

    private LocalDate billingCycleStart;
    private LocalDate billingCycleEnd;

    /**
     * requireNonNull throws NullPointerException for the three required arguments, so no
     * constructed instance holds null in those fields. The date checks run after other fields are
     * assigned, but the exception discards the half-built object.
     */
    public InstallmentCheckData(@NonNull ContractType contractType, int minInstallment, int maxInstallment, int currentInstallment, Integer recommendedInstallment, Integer totalCostInEuro, Integer openInstallmentsCount, Double sumOfBookedInstallmentsInTurnus, LocalDate nextInstallmentDueDate, boolean meterReadingsUpdateAdvisable, Boolean installmentConsultationPossible, boolean customerIsBadPayer, @NonNull LocalDate billingCycleStart, @NonNull LocalDate billingCycleEnd) {
        Objects.requireNonNull(contractType);
        this.contractType = contractType;
        this.minInstallment = minInstallment;
        this.maxInstallment = maxInstallment;
        this.currentInstallment = currentInstallment;
        this.recommendedInstallment = recommendedInstallment;
        this.totalCostInEuro = totalCostInEuro;
        this.openInstallmentsCount = openInstallmentsCount;
        this.sumOfBookedInstallmentsInTurnus = sumOfBookedInstallmentsInTurnus;
        this.nextInstallmentDueDate = nextInstallmentDueDate;
        this.meterReadingsUpdateAdvisable = meterReadingsUpdateAdvisable;
        this.installmentConsultationPossible = installmentConsultationPossible;
        this.customerIsBadPayer = customerIsBadPayer;
        Objects.requireNonNull(billingCycleStart);
        this.billingCycleStart = billingCycleStart;
        Objects.requireNonNull(billingCycleEnd);
        this.billingCycleEnd = billingCycleEnd;
    }

    public LocalDate getBillingCycleEnd() {
        return billingCycleEnd;
    }

    public LocalDate getBillingCycleStart() {
        return billingCycleStart;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public int getCurrentInstallment() {
        return currentInstallment;
    }

    public int getMaxInstallment() {
        return maxInstallment;
    }

    public int getMinInstallment() {
        return minInstallment;
    }

    public LocalDate getNextInstallmentDueDate() {
        return nextInstallmentDueDate;
    }

    public Integer getOpenInstallmentsCount() {
        return openInstallmentsCount;
    }

    public Integer getRecommendedInstallment() {
        return recommendedInstallment;
    }

    public Double getSumOfBookedInstallmentsInTurnus() {
        return sumOfBookedInstallmentsInTurnus;
    }

    public Integer getTotalCostInEuro() {
        return totalCostInEuro;
    }

    public boolean isCustomerIsBadPayer() {
        return customerIsBadPayer;
    }

    public Boolean isInstallmentConsultationPossible() {
        return installmentConsultationPossible;
    }

    public boolean isMeterReadingsUpdateAdvisable() {
        return meterReadingsUpdateAdvisable;
    }

    /**
     * Using getClass rather than instanceof means a subclass instance never equals a plain
     * InstallmentCheckData; the cheap primitive comparisons run before the null-safe object
     * comparisons.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InstallmentCheckData that = (InstallmentCheckData) o;

        if (minInstallment != that.minInstallment) return false;
        if (maxInstallment != that.maxInstallment) return false;
        if (currentInstallment != that.currentInstallment) return false;
        if (meterReadingsUpdateAdvisable != that.meterReadingsUpdateAdvisable) return false;
        if (customerIsBadPayer != that.customerIsBadPayer) return false;
        if (contractType != that.contractType) return false;
        if (!Objects.equals(recommendedInstallment, that.recommendedInstallment)) return false;
        if (!Objects.equals(totalCostInEuro, that.totalCostInEuro)) return false;
        if (!Objects.equals(openInstallmentsCount, that.openInstallmentsCount)) return false;
        if (!Objects.equals(sumOfBookedInstallmentsInTurnus, that.sumOfBookedInstallmentsInTurnus))
            return false;
        if (!Objects.equals(nextInstallmentDueDate, that.nextInstallmentDueDate)) return false;
        if (!Objects.equals(installmentConsultationPossible, that.installmentConsultationPossible))
            return false;
        if (!Objects.equals(billingCycleStart, that.billingCycleStart)) return false;
        return Objects.equals(billingCycleEnd, that.billingCycleEnd);
    }

    /**
     * Hashes the same fourteen fields that equals compares, so equal instances always get equal
     * hash codes; Objects.hash boxes the primitives.
     */
    @Override
    public int hashCode() {
        return Objects.hash(contractType, minInstallment, maxInstallment, currentInstallment, recommendedInstallment, totalCostInEuro, openInstallmentsCount, sumOfBookedInstallmentsInTurnus, nextInstallmentDueDate, meterReadingsUpdateAdvisable, installmentConsultationPossible, customerIsBadPayer, billingCycleStart, billingCycleEnd);
    }
}
