/*
 * Reasons for a reading, which Gson writes and reads as the strings "0" to "7", one for each
 * constant.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import com.google.gson.annotations.SerializedName;

public enum RemoteFriendReadingReason {
    @SerializedName("0") Unbekannt(0),
    @SerializedName("1") Turnusablesung(1),
    @SerializedName("2") ZwischenablesungMitAbrechnung(2),
    @SerializedName("3") SchlussablesungUmzug(3),
    @SerializedName("4") Einzugsablesung(4),
    @SerializedName("5") ZwischenablesungOhneAbrechnung(5),
    @SerializedName("6") AblesungZumTechnischenAusbau(6),
    @SerializedName("7") AblesungBeiAenderungAnlagenstruktur(7);

    /**
     * Holds the same number as the constant's SerializedName string. JSON mapping uses the
     * annotation, not this field, and no getter is declared.
     */
    private final int value;

    RemoteFriendReadingReason(int value) {
        this.value = value;
    }
}
