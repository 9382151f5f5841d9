/*
 * Specializes ApiEvent with an ArrayList of MeterReadingDifferenceReasonInformation as data, which
 * meets the Serializable bound, and plain ApiResponse as error.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository.dto.meter_reading.MeterReadingDifferenceReasonInformation;

import java.util.ArrayList;

@Keep
public class ApiEventMeterReadingDifferenceReasons extends ApiEvent<ArrayList<MeterReadingDifferenceReasonInformation>, ApiResponse> {

    private static final long serialVersionUID = -3087251845927768746L;

}
