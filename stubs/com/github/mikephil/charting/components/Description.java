/*
 * Stand-in for the chart library's Description (com.github.mikephil.charting, not served).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
