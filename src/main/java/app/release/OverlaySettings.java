package app.release;

/**
 * State of the SDK's overlay. type 2 is the preview of a release, in which the runtime session
 * works as in user mode.
 */
public class OverlaySettings {
    public int type;
}
