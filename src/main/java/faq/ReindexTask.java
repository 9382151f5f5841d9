/*
 * Runs indexer.k() on whatever thread executes this task.
 */
package faq;

public class ReindexTask implements Runnable {

    public final com.helpshift.support.a_2 indexer;

    public ReindexTask(com.helpshift.support.a_2 indexer) {
        this.indexer = indexer;
    }

    @Override
    public void run() {
        indexer.k();
    }
}
