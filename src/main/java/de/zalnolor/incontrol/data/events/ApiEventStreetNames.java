/*
 * Event type that binds ApiEvent to an ArrayList of StreetSearchResponse and to ApiResponse; it
 * adds no members of its own.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.StreetSearchResponse;

import java.util.ArrayList;

@Keep
public class ApiEventStreetNames extends ApiEvent<ArrayList<StreetSearchResponse>, ApiResponse> {
    private static final long serialVersionUID = 6698544382546838501L;
}
