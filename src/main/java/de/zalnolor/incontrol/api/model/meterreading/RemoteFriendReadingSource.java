/*
 * Reading sources that Gson writes and reads as the strings "0" to "6". There is one more constant
 * than in ReadingSource.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import com.google.gson.annotations.SerializedName;

public enum RemoteFriendReadingSource {
    @SerializedName("0") Unbekannt(0),
    @SerializedName("1") Kunde(1),
    @SerializedName("2") Energiedienstleister(2),
    @SerializedName("3") Netzbetreiber(3),
    @SerializedName("4") Maschine(4),
    @SerializedName("5") Kundenservice(5),
    @SerializedName("6") Messstellenbetreiber(6);

    /**
     * Repeats the annotation's number as an int. Gson maps the constant through SerializedName,
     * not through this field.
     */
    private final int value;

    RemoteFriendReadingSource(int value) {
        this.value = value;
    }
}
