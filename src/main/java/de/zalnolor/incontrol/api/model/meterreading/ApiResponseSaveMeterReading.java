/*
 * Gson response model for saving a meter reading: it extends ApiResponse and adds the server's
 * outcome under the Result key.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiResponseSaveMeterReading extends ApiResponse {
    private static final long serialVersionUID = -2054249946649152965L;

    @SerializedName("Result")
    public SaveMeterReadingResult result;

}
