package events;

import java.util.ArrayList;
import java.util.List;

/**
 * An on/off state of a support screen element (shown, off until set); publish tells its observers the new value.
 */
public class ToggleState extends StateEvent {
    public final List<ValueObserver> observers = new ArrayList<>();

    public ToggleState() {
        super(true, false);
    }

    public void publish(Object value) {
        for (ValueObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(value);
        }
    }

    /** Sets the state and tells the observers of it. */
    public void setValue(boolean value) {
        enabled = value;
        publish(this);
    }
}
