/*
 * Adds nothing to MeterReadingViewListener and only gives the scanner screen's listener its own
 * type.
 */
package app.meterreading.scanner;

import com.lorlebex.meterreading.MeterReadingViewListener;

public interface MeterReadingScannerListener extends MeterReadingViewListener {}
