/* Stand-in for the chat engine's campaign store under the name common.AuthClient; the same as storage.AuthClient. */
package common;

import campaignstore.CampaignDbHelper;

public class AuthClient extends storage.AuthClient {
    public AuthClient(CampaignDbHelper dbHelper) {
        super(dbHelper);
    }
}
