package lanteza;

import telvivik.TelviVikResult;

import org.threeten.bp.LocalDate;

public class PeriodChecker {
    public final boolean isWithinPeriod(TelviVikResult result, LocalDate fromDate,
                                        LocalDate toDate) {
        // A result is accepted only if its date is neither before fromDate nor after toDate.
        return !result.getDate().isBefore(fromDate) && !result.getDate().isAfter(toDate);
    }
}
