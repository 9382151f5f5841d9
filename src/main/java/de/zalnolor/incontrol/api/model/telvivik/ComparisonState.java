/*
 * Constants run from MORE to LESS in declaration order, so ordinal and compareTo follow that
 * scale.
 */
package de.zalnolor.incontrol.api.model.telvivik;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ComparisonState {
    @SerializedName("Mehr") MORE,
    @SerializedName("EtwasMehr") LITTLE_MORE,
    @SerializedName("ExaktGleich") EXACTLY_SAME,
    @SerializedName("EtwasWeniger") LITTLE_LESS,
    @SerializedName("Weniger") LESS
}
