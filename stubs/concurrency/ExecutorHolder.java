/* Stand-in for the chat engine's concurrency.ExecutorHolder, which is not in the tree. */
package concurrency;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** A serial executor for store writes, and a wait for a task given to it. */
public class ExecutorHolder {
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /** Waits until the task has run; its failure is logged, not thrown. */
    public void waitFor(Future<?> future) {
        try {
            future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            app.time2.CredentialStore.logError("Helpshift_Executor", "Task failed", e.getCause());
        }
    }
}
