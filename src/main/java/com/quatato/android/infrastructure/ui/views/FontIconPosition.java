package com.quatato.android.infrastructure.ui.views;

/**
 * The side of a text view on which a font icon is drawn.
 */
public enum FontIconPosition {
    LEFT,
    RIGHT
}
