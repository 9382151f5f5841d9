package app.countertype;

import de.zalnolor.incontrol.application.settings.CounterType;

/**
 * Hears of the counter type that the user picked in the counter type chooser.
 */
public interface CounterTypeListener {

    void onCounterTypeSelected(CounterType type);
}
