/*
 * Builds a per-user campaign key from the campaign id, a colon and the active user's id, which
 * must be present.
 */
package notification;

import app.session.CampaignsController;

import text.StringFormatter;

import analytics.AnalyticsRequest;

public final class CampaignKeys {
    public static AnalyticsRequest cache = new AnalyticsRequest(false);
    public static String toSafeKey(String campaignId) {
        return StringFormatter.concat(campaignId, ":", CampaignsController.Holder.INSTANCE.userManager.activeUser.id);
    }
}
