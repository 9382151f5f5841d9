/*
 * Snackbar behavior that refuses swipe-to-dismiss, so the teaser closes only through its own
 * buttons or code.
 */
package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import teaser.SwipeController;

public class SwipeDisabledBehavior extends BaseTransientBottomBar.Behavior {
    public SwipeDisabledBehavior(SwipeController conversationStore) {
    }

    @Override
    public boolean canSwipeDismissView(View child) {
        return false;
    }
}
