/*
 * Lists the meter counter types, each with a fixed integer key from 0 to 4, together with the
 * allowed digit bounds: 4 to 7 integer digits and 0 to 4 decimal digits.
 */
package de.zalnolor.incontrol.application.meterreading;

public enum CounterTypeData {
    ANALOG_BLACK(0),
    ANALOG_WHITE(1),
    DIGITAL(2),
    DIGITAL_EDL(3),
    AUTO_DETECTION(4);

    private int key;

    CounterTypeData(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public static final int MIN_INTEGER_DIGITS = 4;
    public static final int MAX_INTEGER_DIGITS = 7;

    public static final int MIN_DECIMAL_DIGITS = 0;
    public static final int MAX_DECIMAL_DIGITS = 4;
}
