package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SDK's text field, on AppCompat; its font comes from the layout's attributes as AppCompat
 * reads them.
 */
public class TTFAppCompatEditText extends AppCompatEditText {

    public TTFAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
