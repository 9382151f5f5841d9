/*
 * Stand-in for com.helpshift.campaigns.models.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns.models;

import org.json.JSONObject;

/** The details of a campaign: id h, icon address c. */
public class a_2 {
    public final String h;
    public final JSONObject json;
    public final String c;
    public final long timeStamp;
    public final long expiryTimeStamp;

    public a_2(String campaignId, JSONObject json, long timeStamp, long expiryTimeStamp) {
        this.h = campaignId;
        this.json = json;
        this.c = json.optString("icon", null);
        this.timeStamp = timeStamp;
        this.expiryTimeStamp = expiryTimeStamp;
    }
}
