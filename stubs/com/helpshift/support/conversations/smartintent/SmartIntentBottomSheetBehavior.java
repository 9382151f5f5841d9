/*
 * Stand-in for com.helpshift.support.conversations.smartintent.SmartIntentBottomSheetBehavior of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.conversations.smartintent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet behaviour that can be kept from collapsing. */
public class SmartIntentBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public boolean collapsible = true;

    public SmartIntentBottomSheetBehavior() {
    }

    public SmartIntentBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setState(int state) {
        if (state == STATE_COLLAPSED && !collapsible) {
            return;
        }
        super.setState(state);
    }
}
