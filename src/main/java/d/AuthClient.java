package d;

import org.threeten.bp.LocalDate;

/**
 * The period a consumption summary is worded for: the first month starts at referenceDate, the
 * last month ends at currentDate.
 */
public final class AuthClient {
    public final LocalDate referenceDate;
    public final LocalDate currentDate;

    public AuthClient(LocalDate referenceDate, LocalDate currentDate) {
        this.referenceDate = referenceDate;
        this.currentDate = currentDate;
    }
}
