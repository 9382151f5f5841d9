/*
 * Request body for saving a reading that has a date and separate high and low tariff values. There
 * are no getters, so it is only written out by Gson.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SaveMeterReadingEntryFriend {
    // Reading date
    @SerializedName("AbleseDatum")
    private String readingDateTime;

    @SerializedName("ZaehlerstandNt")
    private Double ntValue;

    @SerializedName("ZaehlerstandHt")
    private Double htValue;

    /**
     * Takes the high tariff value before the low tariff one, which is the opposite of the field
     * order, so callers must pass ht second and nt third.
     */
    public SaveMeterReadingEntryFriend(String readingDateTime, Double htValue, Double ntValue) {
        this.readingDateTime = readingDateTime;
        this.htValue = htValue;
        this.ntValue = ntValue;
    }
}
