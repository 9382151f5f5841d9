/*
 * Reading types that Gson writes and reads as the strings "0" to "6", in the same order as the
 * constants of RemoteMeterReadingType.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import com.google.gson.annotations.SerializedName;

public enum RemoteFriendReadingType {
    @SerializedName("0") Unbekannt(0),
    @SerializedName("1") SchaetzungMitFragwuerdigerGenauigkeit(1),
    @SerializedName("2") SchaetzungMitHoherGenauigkeit(2),
    @SerializedName("3") Verknuepft(3),
    @SerializedName("4") Rueckrechnung(4),
    @SerializedName("5") IntelligenterZaehler(5),
    @SerializedName("6") StandardAblesung(6);

    /**
     * Holds the same number as the SerializedName string, and no getter is declared.
     */
    private final int value;

    RemoteFriendReadingType(int value) {
        this.value = value;
    }
}
