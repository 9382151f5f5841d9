/*
 * Stand-in for com.helpshift.campaigns.models.CampaignSyncModel of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns.models;

/** A campaign received by push, before its details are fetched. */
public class CampaignSyncModel {
    public final String campaignId;
    public final String creativeUrl;
    public final long timeStamp;
    public final long expiryTimeStamp;
    public boolean synced;

    public CampaignSyncModel(String campaignId, String creativeUrl, long timeStamp, long expiryTimeStamp,
            boolean synced) {
        this.campaignId = campaignId;
        this.creativeUrl = creativeUrl;
        this.timeStamp = timeStamp;
        this.expiryTimeStamp = expiryTimeStamp;
        this.synced = synced;
    }
}
