package app.functions;

/**
 * Like Runnable, but run may throw any checked exception.
 */
public interface ThrowingRunnable {
    void run() throws Exception;
}
