/*
 * Builds notification action buttons for campaigns and the PendingIntents behind them. A button's
 * action and data come from extras on the source intent, indexed by the button's position, and are
 * copied into a new intent that opens NotificationActivity for foreground buttons or starts
 * NotificationService otherwise.
 */
package notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.helpshift.campaigns.activities.NotificationActivity;
import com.helpshift.campaigns.services.NotificationService;
import com.helpshift.enums.ACTION_TYPE;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;

public class NotificationHelper {

    public static Builder addAction(Builder bsb, Context context, Intent intent, int index, int icon, String label, String campaignId, boolean isForeground) {
        // A button is added only when both an icon resource and a label are present; otherwise the
        // builder is returned unchanged.
        if (icon != 0 && label != null) {
            // Extras are keyed by button index, for example index 2 reads 2.a and 2.d.
            String action = intent.getStringExtra(index + ".a");
            String data = intent.getStringExtra(index + ".d");

            // The button index is passed on as the type extra.
            PendingIntent actionIntent = createPendingIntent(context, action, data, campaignId, index, isForeground);

            NotificationCompat.Action notificationAction = new NotificationCompat.Action(icon, label, actionIntent);
            bsb.addAction(notificationAction);
        }
        return bsb;
    }

    public static PendingIntent createPendingIntent(Context context,
                                                    String action,
                                                    String data,
                                                    String campaignId,
                                                    int type,
                                                    boolean isForeground) {
        Intent intent;
        if (isForeground) {
            intent = new Intent(context, NotificationActivity.class);
            // NEW_TASK with CLEAR_TASK starts the activity as the root of a fresh task, clearing
            // activities already in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(context, NotificationService.class);
        }

        intent.putExtra("action", action);
        intent.putExtra("data", data);
        intent.putExtra("campaignId", campaignId);
        intent.putExtra("type", type);
        intent.putExtra("foregroundStatus", isForeground);

        // Every PendingIntent here uses request code 1 and extras are ignored when intents are
        // matched, so this action string is what keeps buttons apart; campaign c1 with type 2
        // gives action c12.
        intent.setAction(campaignId+type);

        PendingIntent pendingIntent;

        if (isForeground) {
            // FLAG_CANCEL_CURRENT cancels a matching earlier PendingIntent so the new extras take
            // effect.
            pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        return pendingIntent;
    }

    /**
     * Reads the campaign id from the intent extras; for inbox actions it is turned into a key
     * via {@link CampaignKeys#toSafeKey(String)}.
     */
    public static String getCampaignId(Intent intent) {
        String campaignId = intent.getStringExtra("cid");
        String actionTypeName = intent.getStringExtra("hsp.a");
        // The id is rewritten only when the cid extra exists and ACTION_TYPE.e applied to the
        // hsp.a extra equals SHOW_INBOX; otherwise it is returned as read, possibly null.
        if (campaignId != null && ACTION_TYPE.SHOW_INBOX == ACTION_TYPE.e(actionTypeName)) {
            campaignId = CampaignKeys.toSafeKey(campaignId);
        }
        return campaignId;
    }
}
