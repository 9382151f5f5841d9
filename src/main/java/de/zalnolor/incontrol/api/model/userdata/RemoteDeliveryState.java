/*
 * Delivery states that Gson decodes from a German name or a digit string from "0" to "5"; for
 * example, "Gekuendigt" and "2" both give TERMINATED.
 */
package de.zalnolor.incontrol.api.model.userdata;

import com.google.gson.annotations.SerializedName;

public enum RemoteDeliveryState
{
    @SerializedName(value = "ZukuenftigAktiv", alternate = "0")
    UP_COMING_ACTIVE,

    @SerializedName(value = "Aktiv", alternate = "1")
    ACTIVE,

    @SerializedName(value = "Gekuendigt", alternate = "2")
    TERMINATED,

    @SerializedName(value = "Beendet", alternate = "3")
    FINISHED,

    @SerializedName(value = "Storniert", alternate = "4")
    CANCELLED,

    @SerializedName(value = "BestaetigungNBfehlt", alternate = "5")
    CONFIRMATION_MISSING,
    /**
     * This semicolon ends the constant list; any fields or methods would have to follow it.
     */
    ;

}
