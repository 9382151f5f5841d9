/*
 * Posted by ConversationSetupPresenter when setup reaches COMPLETED. It logs the event and tells
 * the setup fragment's parent host that setup is complete, passing an empty map.
 */
package app.ui.actions;

import com.helpshift.support.conversations.usersetup.ConversationSetupFragment;
import com.helpshift.support.fragments.SupportFragment;
import app.time2.CredentialStore;
import navigation.FragmentHost;
import presenter.BasePresenter;

import java.util.HashMap;
import java.util.Objects;

public class SetupCompleteTask extends BasePresenter {
    public final ConversationSetupPresenter owner;

    public SetupCompleteTask(
            final ConversationSetupPresenter processable
    ) {
        super(3);
        this.owner = processable;
    }

    @Override
    public void run() {
        // With no setup fragment the task does nothing, not even logging.
        if (owner.setupFragment != null) {
            CredentialStore.log(
                    "Helpshift_ConvStpVM",
                    "Handling setup complete.",
                    null, null
            );
            FragmentHost c =
                    ((SupportFragment) ((ConversationSetupFragment) owner.setupFragment).getParentFragment()).m;
            // requireNonNull makes a missing FragmentHost throw NullPointerException instead of
            // skipping the completion call.
            Objects.requireNonNull(c).onSetupComplete(new HashMap<>());
        }
    }
}
