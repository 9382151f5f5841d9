/*
 * Subclasses AppCompatTextView with only the code and layout constructors, both of which pass
 * straight to the superclass, so all text behaviour is AppCompat's.
 */
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The SDK's text view of the admin screens.
 */
public class TTFAppCompatTextView extends AppCompatTextView {
    public TTFAppCompatTextView(Context context) {
        super(context);
    }

    public TTFAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
