/*
 * Stand-in for the chart library's Legend (com.github.mikephil.charting, not served).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
