/*
 * Loads the search index through indexer.a.c(). On a failure it recreates the index through
 * indexer.k() and tries the load once more.
 */
package faq;

import app.time2.CredentialStore;

import java.io.IOException;

public class IndexLoadTask implements Runnable {

    public final com.helpshift.support.a_2 indexer;

    public IndexLoadTask(com.helpshift.support.a_2 indexer) {
        this.indexer = indexer;
    }

    @Override
    public void run() {
        try {
            indexer.a.c();
        } catch (ClassCastException | IOException | ClassNotFoundException e) {
            CredentialStore.logError("Helpshift_ApiData", "Exception while loading index: " +
                    "trying to re-create the index", e);
            indexer.k();
            try {
                indexer.a.c();
            } catch (Exception ex) {
                CredentialStore.logError("Helpshift_ApiData", "Exception caught again, " +
                        "while loading index: ", ex);
            }
        }
    }
}
