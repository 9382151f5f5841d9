/* Stand-in for the chat engine's campaign database under the name campaignstore.CampaignDbHelper; the same as db.CampaignDatabaseHelper. */
package campaignstore;

import android.content.Context;

import db.CampaignDatabaseHelper;

public class CampaignDbHelper extends CampaignDatabaseHelper {
    public CampaignDbHelper(Context context) {
        super(context);
    }
}
