package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The SDK's radio button of the admin screens. Listening to its own layout, it sets its label
 * again when its width changes, so a spanned label is laid out for the new width.
 */
public class TTFAppCompatRadioButton extends AppCompatRadioButton implements View.OnLayoutChangeListener {
    /** The font icons drawn beside the label. */
    public final FontIconDrawableTextView d = new FontIconDrawableTextView(this);

    public TTFAppCompatRadioButton(Context context) {
        super(context);
        addOnLayoutChangeListener(this);
    }

    public TTFAppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft) {
            setText(getText());
        }
    }
}
