/*
 * Adapts PeriodChecker to java.util.function.Predicate, so results can be filtered by an inclusive
 * window from fromDate to toDate. Both modes apply the same test, so mode does not change the
 * outcome. A result dated exactly fromDate or toDate passes.
 */
package lanteza;

import java.util.function.Predicate;

import telvivik.TelviVikResult;

import org.threeten.bp.LocalDate;

public final class PeriodPredicate implements Predicate {
    public final int mode;
    public final PeriodChecker checker;
    public final LocalDate fromDate;
    public final LocalDate toDate;

    public PeriodPredicate(PeriodChecker checker, LocalDate fromDate, LocalDate toDate, int mode) {
        this.mode = mode;
        this.checker = checker;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final boolean test(Object o) {
        switch (mode) {
            case 0:
                return checker.isWithinPeriod((TelviVikResult) o, fromDate, toDate);
            default:
                return checker.isWithinPeriod((TelviVikResult) o, fromDate, toDate);
        }
    }
}
