package app.support;

import android.view.View;

import com.helpshift.support.conversations.NewConversationFragment;

import app.ui.actions.ResendMessageTask;

/**
 * Called when the primary action is clicked
 */
public class PrimaryActionClickListener implements View.OnClickListener {

    /**
     * Access to the model for the component's state
     */
    public final NewConversationFragment fragment;

    /**
     * Create a new {@code PrimaryActionClickListener}
     *
     * @param fragment the {@link NewConversationFragment} being attached to
     */
    public PrimaryActionClickListener(NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks while a send is in progress are ignored, so one tap cannot start a second send.
        if (!fragment.l.sendingState.inProgress) {
            fragment.l.session.commandBus.submit(new ResendMessageTask(fragment.l)).run();
            // The error is cleared only after the resend task has run.
            fragment.l.setError(null);
        }
    }
}
