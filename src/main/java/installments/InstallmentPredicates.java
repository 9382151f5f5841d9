package installments;

import app.base.ReadingFilter;
import app.util.DateTimeUtils;

import de.zalnolor.repository_contract.user_data.Installment;

import java.util.function.Predicate;

import org.threeten.bp.YearMonth;

/**
 * Tests on a contract's installments by their due date and amount.
 */
public final class InstallmentPredicates {

    /** Due in the current month. */
    public static final Predicate<Installment> CURRENT = installment -> installment.getDueDate() != null
            && YearMonth.from(installment.getDueDate()).equals(YearMonth.from(DateTimeUtils.currentDateTime()));

    /** Not due yet. */
    public static final Predicate<Installment> UPCOMING = installment -> installment.getDueDate() != null
            && !installment.getDueDate().isBefore(DateTimeUtils.currentDateTime());

    /** An installment with an amount to pay: 0.0 euros does not count. */
    @SuppressWarnings("unchecked")
    public static final Predicate<Installment> LATEST = (Predicate<Installment>) ReadingFilter.POSITIVE_INSTALLMENT;

    private InstallmentPredicates() {
    }
}
