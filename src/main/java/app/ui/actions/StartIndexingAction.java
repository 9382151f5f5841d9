/*
 * Records on the view model whether indexing is enabled. When canStartIndexing allows it, the
 * action runs the settings' SearchIndexer once on a new background HandlerThread.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.HandlerThread;

import presenter.BasePresenter;
import platform.IndexRunnable;
import platform.SearchIndexer;

import java.util.Objects;

public class StartIndexingAction extends BasePresenter {
    public final NewConversationViewModel state;
    public final boolean enabled;

    public StartIndexingAction(NewConversationViewModel state, boolean enabled) {
        super(3);
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public void execute() {
        state.indexingEnabled = enabled;
        if(state.canStartIndexing()) {
            SearchIndexer indexer = (SearchIndexer) state.settings.indexer;
            // requireNonNull throws NullPointerException when no indexer is set, before any thread
            // is created.
            Objects.requireNonNull(indexer);
            HandlerThread s = new HandlerThread("HS-faqdm-index");
            s.start();
            new Handler(s.getLooper()).post(new IndexRunnable(indexer));
            // quitSafely lets the looper first handle messages that are already due, so the posted
            // IndexRunnable still runs before the thread ends. Each execution creates its own
            // thread.
            s.quitSafely();
        }
    }
}
