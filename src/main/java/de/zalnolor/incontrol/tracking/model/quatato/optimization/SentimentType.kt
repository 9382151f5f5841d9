/*
 * Gson-mapped enum of three sentiments, each read from and written as its lowercase JSON string.
 */
package de.zalnolor.incontrol.tracking.model.quatato.optimization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SentimentType {
    @SerializedName("negative")
    NEGATIVE,

    @SerializedName("positive")
    POSITIVE,

    @SerializedName("neutral")
    NEUTRAL,
}
