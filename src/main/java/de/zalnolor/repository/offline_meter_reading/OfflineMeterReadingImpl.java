/*
 * Holds one meter reading as a value object: htValue and ntValue with their obisHt and obisNt
 * codes, meter and contract identifiers, the reading time as a string, a state and a forceSave
 * flag. The constructor fixes everything except state and errorDescription, which the setters
 * change. Most getters return a field as it is. getCounterRecords builds a fresh one- or two-entry
 * list from the meter type, and getReadingDateTime parses the stored string on every call.
 */
package de.zalnolor.repository.offline_meter_reading;

import androidx.annotation.Keep;

import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Keeps the class and its name through code shrinking, so a lookup by class name, such as
 * Class.forName in InterfaceWrapperAdapter, still finds it.
 */
@Keep
public class OfflineMeterReadingImpl implements OfflineMeterReading, Serializable {

    /**
     * Java serialization compares this value when it reads an instance back, so changing it makes
     * instances written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 7426819276841266475L;

    private String id;
    private String contractNumber;
    private String contractAccountNumber;
    private int htValue;
    private int ntValue;
    private String readingDateTime;
    private String meterNumber;
    private MeterType meterType;
    private State state;
    /**
     * Not a constructor argument, so it stays null until setErrorDescription is called.
     */
    private String errorDescription;
    private String obisHt;
    private String obisNt;
    private boolean forceSave;

    public OfflineMeterReadingImpl(final String id, final int htValue, final int ntValue, final String readingDateTime,
                                   final State state, final String meterNumber, final String contractNumber,
                                   final String contractAccountNumber, final MeterType meterType,
                                   final String obisHt, final String obisNt, boolean forceSave) {
        this.id = id;
        this.ntValue = ntValue;
        this.htValue = htValue;
        this.readingDateTime = readingDateTime;
        this.state = state;
        this.meterNumber = meterNumber;
        this.contractNumber = contractNumber;
        this.contractAccountNumber = contractAccountNumber;
        this.meterType = meterType;
        this.obisHt = obisHt;
        this.obisNt = obisNt;
        this.forceSave = forceSave;
    }

    @Override
    public String getContractAccountNumber() {
        return contractAccountNumber;
    }

    @Override
    public String getContractNumber() {
        return contractNumber;
    }

    @Override
    public List<CounterRecord> getCounterRecords() {
        // A new list is built on each call, so callers may change it without touching this object.
        // The htValue record always comes first, and the ntValue record follows only for
        // DOUBLE_COUNTER. A single meter therefore gives one entry and a double meter two, both
        // typed TYPE_UNKNOWN.
        List<CounterRecord> currentReadings = new ArrayList<>();
        currentReadings.add(new CounterRecord(CounterComponentType.TYPE_UNKNOWN, obisHt, htValue));
        if (MeterType.DOUBLE_COUNTER == meterType) {
            currentReadings.add(new CounterRecord(CounterComponentType.TYPE_UNKNOWN, obisNt, ntValue));
        }
        return currentReadings;
    }

    @Override
    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public int getHtValue() {
        return htValue;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getMeterNumber() {
        return meterNumber;
    }

    @Override
    public MeterType getMeterType() {
        return meterType;
    }

    @Override
    public int getNtValue() {
        return ntValue;
    }

    @Override
    public String getObisHt() {
        return obisHt;
    }

    @Override
    public String getObisNt() {
        return obisNt;
    }

    @Override
    public LocalDateTime getReadingDateTime() {
        // A local form, such as one ending in T10:15:30, parses directly. One ending in T10:15:30Z
        // fails that parse, is read as an instant and comes back as 10:15:30. A string that fits
        // neither form makes the second parse throw DateTimeParseException.
        try {
            return LocalDateTime.parse(getReadingDateTimeString());
        } catch (DateTimeParseException e) {
            // Not a local date-time: read it as an instant and convert it in UTC
            return LocalDateTime.from(ZonedDateTime.ofInstant(Instant.parse(getReadingDateTimeString()), ZoneId.of("UTC")));
        }
    }

    @Override
    public String getReadingDateTimeString() {
        return readingDateTime;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public boolean isForceSave() {
        return forceSave;
    }

    @Override
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public void setState(State state) {
        this.state = state;
    }

}
