/*
 * Serializable meter made of a meter number and a list of RemoteMeterCounter entries (JSON
 * Zaehlwerke). Both can be replaced through setters.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class RemoteMeterFlex implements Serializable
{
    @SerializedName("Zaehlernummer")
    private String meterNumber;

    @SerializedName("Zaehlwerke")
    private List<RemoteMeterCounter> counters;

    public RemoteMeterFlex(String meterNumber, List<RemoteMeterCounter> counters) {
        this.meterNumber = meterNumber;
        // Stores the list reference as passed, and getCounters returns that same list, so changes
        // made by any holder are visible to all.
        this.counters = counters;
    }

    public List<RemoteMeterCounter> getCounters() {
        return counters;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setCounters(List<RemoteMeterCounter> counters) {
        this.counters = counters;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }
}
