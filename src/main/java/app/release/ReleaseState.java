package app.release;

/**
 * Where a release request puts what it loads.
 */
public class ReleaseState {
    public OverlaySettings settings;
}
