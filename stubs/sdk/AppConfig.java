// Stand-in for the chat engine's app config as its SDK tasks name it, which is not in the tree.
package sdk;

import breadcrumbs.BreadCrumbManager;
import breadcrumbs.BreadCrumbStore;
import session.ConversationSession;
import storage.LocalStorage;

/**
 * The support configuration (config.AppConfig and platform.AppConfig, the same engine config under
 * its other names) with the running session and the breadcrumbs, whose limit comes from the
 * session's configuration.
 */
public class AppConfig extends platform.AppConfig implements AppContainer {
    public final ConversationSession conversation = conversationSession;
    public final BreadCrumbManager breadCrumbs =
            new BreadCrumbManager(new BreadCrumbStore(new LocalStorage()), conversation.configHolder);
}
