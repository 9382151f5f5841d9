/*
 * ApiEvent with ApiResponse as data and error that also carries a meterReadingId. That id is not
 * part of toString, so equals and hashCode ignore it.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;

@Keep
public class ApiEventDeleteMeterReading extends ApiEvent<ApiResponse, ApiResponse> {

    private static final long serialVersionUID = -4454714353178094967L;

    private String meterReadingId;

    public String getMeterReadingId() {
        return meterReadingId;
    }

    public void setMeterReadingId(String meterReadingId) {
        this.meterReadingId = meterReadingId;
    }

}
