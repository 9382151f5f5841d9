/*
 * Gson model for one meter in a reading record: a meter number and a list of counter readings.
 * Equality and hashing compare the number and the whole list by value, so these entries can be
 * used as set members or map keys.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

@Keep
public class RemoteMeterRecordEntry {
    @SerializedName("Zaehlernummer") private String meterNumber;
    /**
     * Can be null when the key is missing from the JSON. List equality depends on order, so the
     * same counters in a different order do not compare equal.
     */
    @SerializedName("AblesebelegZaehlerwerk") private List<RemoteMeterreadingCounterRecord> meterReadingCounterRecordEntries;

    public String getMeterNumber() {
        return meterNumber;
    }

    public List<RemoteMeterreadingCounterRecord> getMeterReadingCounterRecordEntries() {
        return meterReadingCounterRecordEntries;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setMeterReadingCounterRecordEntries(List<RemoteMeterreadingCounterRecord> meterReadingCounterRecordEntries) {
        this.meterReadingCounterRecordEntries = meterReadingCounterRecordEntries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteMeterRecordEntry that = (RemoteMeterRecordEntry) o;
        return Objects.equals(meterNumber, that.meterNumber)
                && Objects.equals(meterReadingCounterRecordEntries, that.meterReadingCounterRecordEntries);
    }

    @Override
    public int hashCode() {
        // Matches equals field for field. Changing the list after using the entry as a map key or
        // set member changes its hash.
        return Objects.hash(meterNumber, meterReadingCounterRecordEntries);
    }
}
