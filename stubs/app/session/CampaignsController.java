/* Stand-in for the chat engine's campaigns controller app.session.CampaignsController (its single instance), which is not in the tree. */
package app.session;

import common.AppContextHolder;

/** The campaigns controller of the installed SDK; made on first use, after the SDK's install. */
public class CampaignsController extends AppConfig {

    public CampaignsController() {
        super(AppContextHolder.appContext, SessionManager.InstanceHolder.instance.userData);
    }

    public static class Holder {
        public static final CampaignsController INSTANCE = new CampaignsController();
    }
}
