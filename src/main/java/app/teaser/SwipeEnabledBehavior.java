package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SwipeEnabledBehavior extends BaseTransientBottomBar.Behavior {
    public SwipeEnabledBehavior(ConversationStore conversationStore) {
    }

    /**
     * Answers true for every child view.
     */
    @Override
    public boolean t(View child) {
        return true;
    }
}
