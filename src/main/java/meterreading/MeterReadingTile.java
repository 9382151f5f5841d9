package meterreading;

/**
 * A tile of the empty screens that leads to entering a meter reading.
 */
public interface MeterReadingTile {
}
