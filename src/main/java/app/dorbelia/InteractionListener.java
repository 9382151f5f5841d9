package app.dorbelia;

/**
 * A handler of an interaction's list or screen items that can be set back to inactive.
 */
public interface InteractionListener {
    void reset();
}
