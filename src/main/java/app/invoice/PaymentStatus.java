/*
 * Gson-filled payment record for one due amount, keyed by German JSON names. Every field is a
 * primitive, so a key missing from the JSON reads as 0, 0.0 or false rather than null. equals
 * compares all six fields, and hashCode hashes the same six.
 */
package app.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PaymentStatus {

    @SerializedName("FaelligAm")
    private long dueDate;
    @SerializedName("Betrag")
    private double amount;
    @SerializedName("BetragOffen")
    private double amountOpen;
    @SerializedName("Zahlungssbetrag")
    private double paymentAmount;
    @SerializedName("AbschlagAenderbar")
    private boolean installmentAdjustable;
    @SerializedName("Ausgleichstatus")
    private int settlementStatus;


    public double getAmount() {
        return amount;
    }


    public int getSettlementStatus() {
        return settlementStatus;
    }


    public long getDueDate() {
        return dueDate;
    }


    public boolean isInstallmentAdjustable() {
        return installmentAdjustable;
    }


    public double getAmountOpen() {
        return amountOpen;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentStatus)) return false;
        PaymentStatus that = (PaymentStatus) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching how
        // the boxed doubles hash in hashCode.
        return dueDate == that.dueDate && Double.compare(that.amount, amount) == 0 && Double.compare(that.amountOpen, amountOpen) == 0 && Double.compare(that.paymentAmount, paymentAmount) == 0 && installmentAdjustable == that.installmentAdjustable && settlementStatus == that.settlementStatus;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }


    @Override
    public int hashCode() {
        // The two trailing nulls add fixed terms to the hash; since they are the same for every
        // instance, equal objects still get equal hashes.
        return Objects.hash(dueDate, amount, amountOpen, paymentAmount, installmentAdjustable, settlementStatus, null, null);
    }


}
