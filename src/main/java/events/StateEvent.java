package events;

/**
 * A visibility and enabled state of a support screen element, as published to its observers.
 */
public class StateEvent {
    public boolean visible;
    public boolean enabled;

    public StateEvent(boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
    }
}
