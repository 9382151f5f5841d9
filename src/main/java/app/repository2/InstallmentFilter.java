/*
 * Accepts installments whose euro amount is not exactly amount and whose due date is strictly
 * after dueBefore.
 */
package app.repository2;

import de.zalnolor.repository_contract.user_data.Installment;

import java.util.function.Predicate;

import org.threeten.bp.LocalDateTime;

public final  class InstallmentFilter implements Predicate {
    public final  double amount;
    public final  LocalDateTime dueBefore;

    public InstallmentFilter(double d, LocalDateTime localDateTime) {
        this.amount = d;
        this.dueBefore = localDateTime;
    }

    @Override
    public final boolean test(Object obj) {
        double d = this.amount;
        LocalDateTime localDateTime = this.dueBefore;
        Installment installment = (Installment) obj;
        // With amount 50.0, an installment of 49.99 due after dueBefore passes; one of 50.0, or
        // one due exactly at dueBefore, fails.
        return installment.getAmountInEuro() != d && installment.getDueDate().isAfter(localDateTime);
    }
}
