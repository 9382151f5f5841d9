/*
 * Meter type that Gson writes and reads as the JSON strings "0" and "1", while getValue returns
 * the same number as an int.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import com.google.gson.annotations.SerializedName;

public enum RemoteFriendMeterType {
    @SerializedName("0") SINGLE(0),
    @SerializedName("1") DOUBLE(1);

    private int value;

    RemoteFriendMeterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
