/* Stand-in for the chat engine's campaigns start-up startup.Bootstrap, which is not in the tree. */
package startup;

import app.session.CampaignsController;

/** Brings up the campaigns controller (with its stores) on first use, after the SDK's install. */
public class Bootstrap {
    public final CampaignsController controller;

    public Bootstrap(CampaignsController controller) {
        this.controller = controller;
    }

    public static class InstanceHolder {
        public static final Bootstrap instance = new Bootstrap(CampaignsController.Holder.INSTANCE);
    }
}
