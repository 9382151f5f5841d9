/*
 * Gson model for one counter of a meter: its type, its reading and its OBIS code. Value equality
 * makes records comparable inside a RemoteMeterRecordEntry list.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class RemoteMeterreadingCounterRecord {
    @SerializedName("ZaehlwerkArt") private CounterTypeApi counterType;
    /**
     * Boxed Double, so a missing or JSON-null reading stays null instead of becoming 0.0.
     */
    @SerializedName("Zaehlerstand") private Double value;
    @SerializedName("ObisKennziffer") private String obisCode;

    public CounterTypeApi getCounterType() {
        return counterType;
    }

    public String getObisCode() {
        return obisCode;
    }

    public Double getValue() {
        return value;
    }

    public void setCounterType(CounterTypeApi counterType) {
        this.counterType = counterType;
    }

    public void setObisCode(String obisCode) {
        this.obisCode = obisCode;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteMeterreadingCounterRecord that = (RemoteMeterreadingCounterRecord) o;
        // Enum constants are singletons, so == is enough for counterType. Objects.equals treats
        // two null values as equal.
        return counterType == that.counterType
                && Objects.equals(obisCode, that.obisCode)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(counterType, obisCode, value);
    }
}
