/*
 * Result of a save, where Gson fills isSavePossible from SpeichernMoeglich, or false if the key is
 * missing.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SaveMeterReadingResult implements Serializable {
    @SerializedName("SpeichernMoeglich")
    public boolean isSavePossible;

}
