/* Stand-in for the chat engine's db.MainThreadTask, which is not in the tree. */
package db;

/** Work posted to the main-thread handler: runs the task and logs what it throws. */
public class MainThreadTask implements Runnable {
    public final MainThreadHandler handler;
    public final Runnable task;

    public MainThreadTask(MainThreadHandler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            app.time2.CredentialStore.logError("Helpshift_MainThread", "Task failed", e);
        }
    }
}
