package app.navigation3;

import dagger.internal.Factory;

/**
 * Provider for TaskQueue instance
 */
public final class TaskQueueProvider implements Factory {

    /**
     * the static singleton instance holder.
     */
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first accessed, through class initialization.
         */
        public static final TaskQueueProvider instance = new TaskQueueProvider();
    }

    /**
     * Creates a new task queue on every call.
     *
     * @return a new task queue.
     */
    @Override
    public TaskQueue get() {
        // A fresh queue per call, so the shared provider keeps no queue state.
        return new TaskQueue();
    }

}
