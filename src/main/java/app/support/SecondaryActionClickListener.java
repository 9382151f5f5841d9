package app.support;

import android.view.View;

import com.helpshift.support.conversations.NewConversationFragment;

import app.ui.actions.NotifyListenerAction;

/**
 * Called when the secondary action is clicked
 */
public class SecondaryActionClickListener implements View.OnClickListener {

    /**
     * Access to the model for the component's state
     */
    public final NewConversationFragment fragment;

    /**
     * Create a new {@code SecondaryActionClickListener}
     *
     * @param fragment the {@link NewConversationFragment} being attached to
     */
    public SecondaryActionClickListener(NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Ignored while a send is in progress, so the listener is not notified mid-send.
        if (!fragment.l.sendingState.inProgress) {
            // The action is submitted to the command bus and run right away, on the click.
            fragment.l.session.commandBus.submit(new NotifyListenerAction(fragment.l)).run();
        }
    }
}
