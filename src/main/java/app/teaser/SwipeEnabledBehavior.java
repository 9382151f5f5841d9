/*
 * Snackbar behavior that lets the user dismiss the teaser by swiping it away.
 */
package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import teaser.SwipeController;

public class SwipeEnabledBehavior extends BaseTransientBottomBar.Behavior {
    public SwipeEnabledBehavior(SwipeController conversationStore) {
    }

    @Override
    public boolean canSwipeDismissView(View child) {
        return true;
    }
}
