/*
 * Tracks conversation setup as three toggles and reacts to setup state changes and auth failures.
 * The constructor seeds needsSetup from the model's current state and points both of the model's
 * update sources back at the model through weak references. It then stores itself in the model and
 * joins the session's auth failure listeners. onSetupStateChanged either sets toggles directly or
 * posts ResetSetupStateTask or SetupCompleteTask to the session. An auth failure posts a task that
 * closes the setup fragment's parent host.
 */
package app.ui.actions;

import auth2.AuthFailureHandler;
import com.helpshift.conversation.domainmodel.ConversationSetupDM;
import com.helpshift.support.conversations.usersetup.ConversationSetupFragment;
import com.helpshift.support.fragments.SupportFragment;
import app.time2.CredentialStore;
import x7.ChecksumProvider;
import x7.DownloaderProvider;
import session.ConversationSession;
import setup.SetupFragmentHost;
import events.ToggleState;
import presenter.BasePresenter;

import java.lang.ref.WeakReference;

public class ConversationSetupPresenter implements SetupStateListener, AuthFailureHandler.Listener {
    public ChecksumProvider fragmentContext;
    public ConversationSetupDM setupModel;
    public SetupFragmentHost setupFragment;
    public ConversationSession conversationHost;

    public final ToggleState needsSetup;
    public final ToggleState failed;
    public final ToggleState inProgress;

    public ConversationSetupPresenter(
            final ChecksumProvider fragmentContext,
            final ConversationSession conversationHost,
            final ConversationSetupDM setupModel,
            final SetupFragmentHost setupFragment
    ) {
        this.fragmentContext = fragmentContext;
        this.setupModel = setupModel;
        this.setupFragment = setupFragment;
        this.conversationHost = conversationHost;

        this.needsSetup = new ToggleState();
        // needsSetup starts true only when the model is already IN_PROGRESS, while failed and
        // inProgress keep ToggleState's default.
        this.needsSetup.setValue(setupModel.b() == ConversationSetupDM.ConversationSetupState.IN_PROGRESS);
        this.failed = new ToggleState();
        this.inProgress = new ToggleState();

        CredentialStore.log(
                "Helpshift_ConvStpFrg",
                "Registering for usersetup and config fetch updates: " + setupModel,
                null, null
        );
        // Both update sources report back to the setup model through weak references
        this.setupModel.a_5.listenerReference = new WeakReference<>(setupModel);
        this.setupModel.b.listenerReference = new WeakReference<>(setupModel);
        setupModel.d_4 = this;
        this.conversationHost.authFailureHandler.listeners.add(this);
    }

    @Override
    public void onAuthFailed() {
        conversationHost.post(new BasePresenter(3) {
            @Override
            public void run() {
                // The host is reached through the setup fragment's parent, which must be a
                // SupportFragment, and close is called on its m field without a null check.
                if (setupFragment != null) {
                    ((SupportFragment) ((ConversationSetupFragment) setupFragment).getParentFragment()).m.close();
                }
            }
        });
    }

    /**
     * Updates the toggles for the given setup state, or resets them when the context is not available.
     */
    public void onSetupStateChanged(
            final ConversationSetupDM.ConversationSetupState s
    ) {
        // When the context is unavailable, the given state is ignored and a posted task sets
        // needsSetup false, failed false and inProgress true.
        if (! ((DownloaderProvider) fragmentContext).isAvailable()) {
            this.conversationHost.post(new ResetSetupStateTask(this));
            return;
        }
        // A null state throws NullPointerException at this switch. FAILED and NOT_STARTED share
        // one branch, so both set failed and needsSetup.
        switch (s) {
            case FAILED:
            case NOT_STARTED:
                this.failed.setValue(true);
                this.needsSetup.setValue(true);
                break;
            // These are the same values EnableInputTask sets.
            case IN_PROGRESS:
                this.needsSetup.setValue(true);
                this.inProgress.setValue(false);
                break;
            // COMPLETED changes no toggle here and is handed to SetupCompleteTask on the session.
            case COMPLETED:
                this.conversationHost.post(new SetupCompleteTask(this));
                break;
            default:
                break;
        }
    }
}
