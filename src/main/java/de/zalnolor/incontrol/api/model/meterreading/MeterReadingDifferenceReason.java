/*
 * Holds a reason and its explanation, which Gson maps from the Grund and Erklaerung keys. Through
 * DisplayEntry it shows only the reason text. Equality and hashing use both fields, so two entries
 * with the same reason but different explanations count as different.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import contract.info.DisplayEntry;

@Keep

public class MeterReadingDifferenceReason implements DisplayEntry, Serializable {
    private static final long serialVersionUID = -1842741711674385219L;

    @SerializedName("Grund")
    private String reason;

    @SerializedName("Erklaerung")
    private String explanation;

    public String getExplanation() {
        return explanation;
    }

    public String getReason() {
        return reason;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public CharSequence getEntryDisplayValue(Context context) {
        // The context is not used, and a null reason is returned as it is.
        return reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclasses compare equal here, while the other models in this package
        // require the exact same class.
        if (!(o instanceof MeterReadingDifferenceReason)) return false;
        MeterReadingDifferenceReason that = (MeterReadingDifferenceReason) o;
        return Objects.equals(reason, that.reason)
                && Objects.equals(explanation, that.explanation);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects hash alike, and Objects.hash
        // accepts null fields.
        return Objects.hash(reason, explanation);
    }
}
