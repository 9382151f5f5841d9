/*
 * Translates the server's counter type into the app's counter component type. HT and NT map one to
 * one.
 */
package app.counters;

import de.zalnolor.incontrol.api.model.meterreading.CounterTypeApi;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;

public class CounterTypeMapper {

    /**
     * A counter without a type from the server is TYPE_UNKNOWN.
     */
    public static CounterComponentType fromResponse(CounterTypeApi counterType) {
        if (counterType == null) {
            return CounterComponentType.TYPE_UNKNOWN;
        }
        switch (counterType) {
            case HT:
                return CounterComponentType.TYPE_HT;
            case NT:
                return CounterComponentType.TYPE_NT;
            // Any other server value also falls back to TYPE_UNKNOWN, so an unmatched type never
            // throws.
            default:
                return CounterComponentType.TYPE_UNKNOWN;
        }
    }
}
