package progress;

/**
 * Follows a run of steps; its listener hears when step current of total is entered and left.
 */
public final class ProgressTracker {

    public interface Listener {
        void onEnter(int current, int total);

        void onExit(int current, int total);
    }

    private ProgressTracker() {
    }
}
