/*
 * Maps the status codes 0 to 3 between their JSON form, their integer value and an enum constant.
 * Through the alternate names, Gson accepts either the German name or the digit string for each
 * constant, while fromInteger looks a constant up by its int.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Enum that declares the welcome monitor status codes
 */

@Keep
public enum RemoteDalmeZoStatusCode {
    @SerializedName(value = "Ok", alternate = {"0"})
    STATUS_OK(0),
    @SerializedName(value = "Regelung", alternate = {"1"})
    STATUS_PENDING(1),
    @SerializedName(value = "EinzugUmzug", alternate = {"2"})
    STATUS_PENDING_LEGACY(2),
    @SerializedName(value = "Fehler", alternate = {"3"})
    STATUS_ERROR(3);

    private final int value;

    RemoteDalmeZoStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans the constants in order; a null argument or an unmatched value such as 4 reaches the
     * throw rather than returning null.
     */
    public static RemoteDalmeZoStatusCode fromInteger(Integer value) {
        for (RemoteDalmeZoStatusCode item : values()) {
            if (value != null && item.getValue() == value.intValue()) {
                return item;
            }
        }
        throw new IllegalArgumentException("Integer +" + value + " not passable to DalmeZoStatusCode");
    }
}
