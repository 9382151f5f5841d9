/*
 * Produces a text description for a given preview view.
 */
package com.lorlebex.meterreading;

interface LabelProvider {
    String describe(MeterReadingView2 meterReadingView2);
}
