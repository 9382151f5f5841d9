/*
 * Erases all stored breadcrumbs by writing null under the breadcrumb storage key.
 */
package faq;

import core.AppContextHolder;
import sdk.AppConfig;
import breadcrumbs.BreadCrumbManager;
import storage.LocalStorage;

public final class ClearBreadCrumbsTask implements Runnable {

    @Override
    public void run() {
        AppConfig config = (AppConfig) AppContextHolder.appContainer;
        BreadCrumbManager bcManager = config.breadCrumbs;

        // This is the same lock the append task takes, so a clear never lands between its read and
        // its write.
        synchronized (bcManager) {
            LocalStorage localStorage = bcManager.store.localStorage;
            localStorage.put("key_bread_crumb_storage", null);
        }
    }
}
