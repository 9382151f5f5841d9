/*
 * Bundles an optional date, a date-time and a SolroRaViewState into one object; each field is
 * final and set only in the constructor.
 */
package app.solrora;

import de.zalnolor.incontrol.turnus_change.SolroRaViewState;

import java.util.Optional;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class SolroRaInfo {

    /**
     * May be empty, so readers must handle a missing date.
     */
    public final Optional<LocalDate> date;
    public final LocalDateTime dateTime;
    public final SolroRaViewState state;

    public SolroRaInfo(final Optional<LocalDate> date, final LocalDateTime dateTime, final SolroRaViewState state) {

        this.date = date;
        this.dateTime = dateTime;
        this.state = state;
    }
}
