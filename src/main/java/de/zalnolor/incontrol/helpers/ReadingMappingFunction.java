/*
 * Raw Function whose behaviour is fixed by the constructor that ran. Mode 0 turns an
 * InvoiceErrorResponseMeterReading into a ServerMeterReading, mode 1 maps a RemoteContract through
 * the static UserDataMapper, and mode 2 parses a JSON string. In apply, the delegate is cast back
 * to the type that matches the mode and the input is cast as well, so passing an input of the
 * wrong type throws ClassCastException.
 */
package de.zalnolor.incontrol.helpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.zalnolor.incontrol.api.model.invoice.InvoiceErrorResponseMeterReading;
import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendReadingSource;
import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendReadingType;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.MeterRecord;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;
import de.zalnolor.repository.dto.meter_reading.enums.MeterReadingType;
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource;

import app.meterreading3.ServerMeterReading;

import app.contract.mapping.ContractContainerMapper;
import app.contract.mapping.UserDataMapper;

import contract.model.RemoteContract;

import java.util.Optional;
import java.util.function.Function;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Function with three uses, chosen by the constructor: mapping remote {@link InvoiceErrorResponseMeterReading}s to
 * local {@link ServerMeterReading}s, mapping {@link RemoteContract}s and parsing JSON strings to {@link JsonObject}s.
 */
public final class ReadingMappingFunction implements Function
{
    // 0: meter reading mapping, 1: contract mapping, 2: JSON parsing
    public final int mode;
    /**
     * Holds the constructor argument; the casts in apply rely on its runtime type matching mode.
     */
    public final Object delegate;

    public ReadingMappingFunction(JsonParser parser)
    {
        this.mode = 2;
        this.delegate = parser;
    }

    public ReadingMappingFunction(CounterRecordFactory mappingService)
    {
        this.mode = 0;
        this.delegate = mappingService;
    }

    public ReadingMappingFunction(ContractContainerMapper contractMapper)
    {
        this.mode = 1;
        this.delegate = contractMapper;
    }


    @Override
    public Object apply(Object input)
    {
        switch (mode)
        {
            case 0:
            {
                CounterRecordFactory factory = (CounterRecordFactory) delegate;
                InvoiceErrorResponseMeterReading reading = (InvoiceErrorResponseMeterReading) input;
                String id = reading.getId();
                // The timestamp string is parsed as epoch milliseconds; a null or non-numeric
                // value throws NumberFormatException.
                LocalDate readDate = factory.dependency.toLocalDate(Long.parseLong(reading.getReadAtTimestampMillis()));

                RemoteFriendReadingSource remoteFriendReadingSource = reading.getSource();
                ReadingSource source;
                // Each remote source constant maps to exactly one ReadingSource. A null source
                // throws NullPointerException at the switch.
                switch (remoteFriendReadingSource)
                {
                    case Unbekannt:
                        source = ReadingSource.UNKNOWN;
                        break;
                    case Kunde:
                        source = ReadingSource.CUSTOMER;
                        break;
                    case Energiedienstleister:
                        source = ReadingSource.ENERGY_SUPPLIER;
                        break;
                    case Netzbetreiber:
                        source = ReadingSource.NETWORK_OPERATORS;
                        break;
                    case Maschine:
                        source = ReadingSource.MACHINE;
                        break;
                    case Kundenservice:
                        source = ReadingSource.CUSTOMER_SERVICE;
                        break;
                    case Messstellenbetreiber:
                        source = ReadingSource.METERING_POINT_OPERATOR;
                        break;
                    default:
                        // Reached only for source constants not listed above, so adding a constant
                        // to the remote enum requires a case here.
                        throw new IllegalArgumentException("Unexpected ReadingSource");
                }

                RemoteFriendReadingType remoteFriendReadingType = reading.getReadingType();
                MeterReadingType type;
                // Same one-to-one scheme for the reading type, with the same null and
                // unknown-value behaviour.
                switch (remoteFriendReadingType)
                {
                    case Unbekannt:
                        type = MeterReadingType.UNKNOWN;
                        break;
                    case SchaetzungMitFragwuerdigerGenauigkeit:
                        type = MeterReadingType.ESTIMATION_LOW_ACCURACY;
                        break;
                    case SchaetzungMitHoherGenauigkeit:
                        type = MeterReadingType.ESTIMATION_HIGH_ACCURACY;
                        break;
                    case Verknuepft:
                        type = MeterReadingType.CONNECTED;
                        break;
                    case Rueckrechnung:
                        type = MeterReadingType.BACKWARDS_INVOICE;
                        break;
                    case IntelligenterZaehler:
                        type = MeterReadingType.INTELLIGENT_COUNTER;
                        break;
                    case StandardAblesung:
                        type = MeterReadingType.STANDARD_READING;
                        break;
                    default:
                        throw new IllegalArgumentException("Unexpected RemoteFriendReadingType");
                }

                String displayName = reading.getReadingTypeString();
                String counterNumber = reading.getMeterNumber();
                boolean plausible = reading.isPlausible();
                boolean isEditable = reading.isEditable();
                boolean isDeletable = reading.isDeletable();

                List<CounterRecord> counters;
                // The low-tariff counter is added only for a positive value. For example, an NT
                // reading of 0 gives just [HT], while 500 gives [HT, NT] with HT first; negative
                // values count as absent too.
                if (reading.getReadingNt() > 0)
                {
                    // Arrays.asList returns a fixed-size list, so neither list here can grow
                    // later.
                    counters = Arrays.asList(
                            factory.toHtCounterRecord(reading),
                            new CounterRecord(CounterComponentType.TYPE_NT, Optional.ofNullable(reading.getObisNt()).orElse(""), (int)reading.getReadingNt())
                    );
                } else
                {
                    counters = Collections.singletonList(factory.toHtCounterRecord(reading));
                }

                // Each reading yields one MeterRecord for its meter number, holding one or two
                // counters.
                final List<MeterRecord> meterRecords = Collections.singletonList(new MeterRecord(counterNumber, counters));

                // Constructor positions with no counterpart in the reading receive null, and the
                // last flag receives false.
                return new ServerMeterReading(id, readDate, source, type, displayName, meterRecords, null, null, null, null, plausible, isEditable, isDeletable, false);
            }
            case 1:
                // The input must be a RemoteContract.
                return UserDataMapper.map((RemoteContract) input);
            default:
                // Covers mode 2. The parsed element is cast to JsonObject, so valid JSON that is
                // not an object, for example "[1,2]", throws ClassCastException.
                return (JsonObject) ((JsonParser) delegate).parse((String) input);
        }
    }
}
