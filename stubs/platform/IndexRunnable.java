// Stand-in for the chat engine's task that runs the FAQ indexing, which is not in the tree.
package platform;

/** Runs the indexer on the thread it is posted to. */
public class IndexRunnable implements Runnable {
    public final SearchIndexer indexer;

    public IndexRunnable(SearchIndexer indexer) {
        this.indexer = indexer;
    }

    @Override
    public void run() {
        indexer.index();
    }
}
