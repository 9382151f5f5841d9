/*
 * Comparators for installments, billing periods, meter reading summaries and contracts, selected
 * by kind through six shared instances. The casts in compare must match the kind, or
 * ClassCastException is thrown.
 */
package app.invoices;

import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import app.contracts2.Contract;
import app.meterreading3.MeterReadingSummary;

import java.util.Comparator;

public final class InstallmentSorter implements Comparator {

    /**
     * Kinds 0 and 1 compare the same way, putting the latest due date first.
     */
    public static final InstallmentSorter dueDateDesc = new InstallmentSorter(0);

    public static final InstallmentSorter dueDateDescAlt = new InstallmentSorter(1);

    /**
     * Puts the earliest due date first; the installment editor keeps its selection in this order.
     */
    public static final InstallmentSorter dueDateAsc = new InstallmentSorter(2);

    /**
     * Orders billing periods by their end date, earliest first.
     */
    public static final InstallmentSorter dateToAsc = new InstallmentSorter(3);

    /**
     * Orders meter reading summaries by date and time, earliest first.
     */
    public static final InstallmentSorter keyAsc = new InstallmentSorter(4);

    /**
     * Contract numbers compare as text, so "10" sorts before "9".
     */
    public static final InstallmentSorter contractNumberAsc = new InstallmentSorter(5);

    public final int kind;

    public InstallmentSorter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            return ((Contract) lhs).getContractNumber().compareTo(
                                    ((Contract) rhs).getContractNumber());
                        }
                        return ((MeterReadingSummary) lhs).getDateTime().compareTo(
                                ((MeterReadingSummary) rhs).getDateTime());
                    }
                    return ((BillingPeriod) lhs).getDateTo().compareTo(
                            ((BillingPeriod) rhs).getDateTo());
                }
                return ((Installment) lhs).getDueDate().compareTo(
                        ((Installment) rhs).getDueDate());
            }
            // Comparing rhs against lhs is what reverses the order.
            return ((Installment) rhs).getDueDate().compareTo(
                    ((Installment) lhs).getDueDate());
        }
        return ((Installment) rhs).getDueDate().compareTo(
                ((Installment) lhs).getDueDate());
    }
}
