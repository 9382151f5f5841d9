/*
 * Plain value holder for the inputs a cost calculation reads: a customer flag, the contract time
 * window, monthly consumption readings and the turnus start and end dates.
 */
package app.billing;

import app.meterreading6.TimeWindow;

import de.zalnolor.incontrol.helpers.MonthlyConsumptionDto;

import java.util.List;

import org.threeten.bp.LocalDate;

public class CostInput {

    public boolean isYelloCustomer;
    /**
     * Only contract is final; the other public fields can be reassigned after construction by any
     * caller holding the object.
     */
    public final TimeWindow contract;
    public List<MonthlyConsumptionDto> meterReadings;
    public LocalDate turnusStart;
    public LocalDate turnusEnd;

    public CostInput(boolean isYelloCustomer, TimeWindow contract, List<MonthlyConsumptionDto> meterReadings, LocalDate turnusStart, LocalDate turnusEnd) {
        this.isYelloCustomer = isYelloCustomer;
        this.contract = contract;
        this.meterReadings = meterReadings;
        this.turnusStart = turnusStart;
        this.turnusEnd = turnusEnd;
    }
}
