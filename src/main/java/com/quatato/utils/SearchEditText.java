/*
 * EditText that reports keyboard-related state to a single listener. Focus changes pass the new
 * focus flag, and releasing Back before the IME handles it reports false. Both events are still
 * passed to the superclass.
 */
package com.quatato.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.quatato.android.infrastructure.ui.views.TTFAppCompatEditText;

/**
 * EditText variant that notifies a listener of keyboard state changes.
 */
public final class SearchEditText extends TTFAppCompatEditText {

    /**
     * A single listener; setting a new one replaces the old. A null listener turns reporting off.
     */
    public OnKeyboardListener keyboardListener;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Reports the new focus state on every focus change, whether focus was gained or lost.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (keyboardListener != null) {
            keyboardListener.onStateChanged(this, focused);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release is reported, so each Back press notifies once. The event is not
        // consumed, so the IME still closes as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            if (keyboardListener != null) {
                keyboardListener.onStateChanged(this, false);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.keyboardListener = listener;
    }

    public interface OnKeyboardListener {
        /**
         * verify is the view that raised the change; focus is false both on focus loss and on
         * Back.
         */
        void onStateChanged(SearchEditText verify, boolean focus);
    }
}
