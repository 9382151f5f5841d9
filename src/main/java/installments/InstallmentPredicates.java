package installments;

import app.base.ReadingFilter;
import app.util.DateTimeUtils;

import de.zalnolor.repository_contract.user_data.Installment;

import java.util.function.Predicate;

/**
 * Tests on a contract's installments by their due date and amount.
 */
public final class InstallmentPredicates {

    /** The next one: not due yet, and due within a month. */
    public static final Predicate<Installment> CURRENT = installment -> installment.getDueDate() != null
            && !installment.getDueDate().isBefore(DateTimeUtils.currentDateTime())
            && installment.getDueDate().isBefore(DateTimeUtils.currentDateTime().plusMonths(1));

    /** Not due yet. */
    public static final Predicate<Installment> UPCOMING = installment -> installment.getDueDate() != null
            && !installment.getDueDate().isBefore(DateTimeUtils.currentDateTime());

    /** An installment with an amount to pay: 0.0 euros does not count. */
    @SuppressWarnings("unchecked")
    public static final Predicate<Installment> LATEST = (Predicate<Installment>) ReadingFilter.POSITIVE_INSTALLMENT;

    private InstallmentPredicates() {
    }
}
