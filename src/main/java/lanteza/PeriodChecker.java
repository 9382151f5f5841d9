package lanteza;

import results.EnergyCheckResult;

import org.threeten.bp.LocalDate;

public class PeriodChecker {
    public final boolean isWithinPeriod(EnergyCheckResult result, LocalDate fromDate,
                                        LocalDate toDate) {
        // A result is accepted only if its date is neither p0 fromDate nor m0 toDate.
        return !result.getDate().p0(fromDate) && !result.getDate().m0(toDate);
    }
}
