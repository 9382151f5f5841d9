package com.lorlebex.meterreading;

/**
 * How VisualizationView marks a recognised meter reading or barcode on the preview; None draws
 * nothing.
 */
public enum VisualizationMode {
    None,
    Line,
    Rectangle,
    Circle,
    Cross,
    Bracket,
    EnclosingBrackets,
    Pixoculus
}
