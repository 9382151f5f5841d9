package app.navigation3;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Controls sequential task order.
 */
public class TaskQueue {

    public final Queue<Runnable> tasks;
    public boolean running;

    /**
     * Creates a new task queue.
     */
    public TaskQueue() {
        tasks = new ArrayDeque<>(1);
        running = false;
    }

    /**
     * Runs the next queued task unless one has already been started.
     */
    public final void runNext() {
        // This class never resets running, so after one task has run, later calls do nothing until
        // a caller sets it back to false. Because the flag is set only after run returns, a task
        // that throws leaves it false.
        if (!tasks.isEmpty() && !running) {
            tasks.remove().run();
            running = true;
        }
    }
}
