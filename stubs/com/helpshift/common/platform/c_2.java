/*
 * Stand-in for com.helpshift.common.platform.c_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.platform;

import com.helpshift.analytics.dto.AnalyticsEventDTO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/** Turns analytics events into the JSON text that is sent. */
public class c_2 {
    public String c(List<AnalyticsEventDTO> events) {
        JSONArray array = new JSONArray();
        for (AnalyticsEventDTO event : events) {
            JSONObject item = new JSONObject();
            try {
                item.put("id", event.eventId);
                item.put("t", event.type.name());
                item.put("ts", event.timestamp);
                if (event.data != null) {
                    item.put("d", new JSONObject(event.data));
                }
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            array.put(item);
        }
        return array.toString();
    }
}
