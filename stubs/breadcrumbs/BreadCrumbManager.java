// Stand-in for the chat engine's breadcrumb manager, which is not in the tree.
package breadcrumbs;

import configuration.ConfigHolder;

/** The breadcrumb store and the configuration that limits how many crumbs it keeps ("breadcrumbLimit"). */
public class BreadCrumbManager {
    public final BreadCrumbStore store;
    public final ConfigHolder config;

    public BreadCrumbManager(BreadCrumbStore store, ConfigHolder config) {
        this.store = store;
        this.config = config;
    }
}
