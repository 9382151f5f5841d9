/*
 * Builds the high-tariff CounterRecord for an invoice meter reading. ReadingMappingFunction uses
 * it for that and also reads its DateTimeHelper to convert timestamps.
 */
package de.zalnolor.incontrol.helpers;

import de.zalnolor.incontrol.api.model.invoice.InvoiceErrorResponseMeterReading;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;

import java.util.Optional;

public class CounterRecordFactory
{
    public final DateTimeHelper dependency;

    public CounterRecordFactory(DateTimeHelper dateHelper)
    {
        this.dependency = dateHelper;
    }

    public final CounterRecord toHtCounterRecord(InvoiceErrorResponseMeterReading reading)
    {
        // A null OBIS code becomes the empty string, and the cast narrows the high-tariff reading
        // to int.
        return new CounterRecord(CounterComponentType.TYPE_HT, Optional.ofNullable(reading.getObisHt()).orElse(""), (int)reading.getReadingHt());

    }
}
