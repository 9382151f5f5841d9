/*
 * Mutable record of one meter reading period: two doubles, two ints, a state, a start and end
 * date, and validity and estimate flags.
 */
package kf;

import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;

import org.threeten.bp.LocalDate;

public class MeterReadingData {
    public LocalDate startDate;
    public final double lowerBound;
    public final double upperBound;
    public final int firstIndex;
    public final int lastIndex;
    public boolean valid;
    public MeterReadingState state;
    public LocalDate endDate;
    public boolean estimated;

    /**
     * Values are stored by position, not by parameter name: value fills lowerBound, unit fills
     * upperBound, length fills firstIndex and width fills lastIndex.
     */
    public MeterReadingData(boolean valid, double value, double unit, int length, int width, MeterReadingState state, LocalDate startDate, LocalDate endDate, boolean estimated) {
        lowerBound = value;
        upperBound = unit;
        firstIndex = length;
        lastIndex = width;
        this.state = state;
        this.valid = valid;
        this.startDate = startDate;
        this.endDate = endDate;
        this.estimated = estimated;
    }
}
