package app.teaser;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SwipeDisabledBehavior extends BaseTransientBottomBar.Behavior {
    public SwipeDisabledBehavior(ConversationStore conversationStore) {
    }

    /**
     * Answers false for every child view.
     */
    @Override
    public boolean t(View child) {
        return false;
    }
}
