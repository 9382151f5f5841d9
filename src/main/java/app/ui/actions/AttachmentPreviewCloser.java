/*
 * Closes the attachment preview's parent screen when authentication fails. The constructor
 * registers the instance with the session's auth failure handler. On failure, a task is posted to
 * the session that reaches the preview's parent SupportFragment and closes its FragmentHost when
 * one is set.
 */
package app.ui.actions;

import auth2.AuthFailureHandler;
import com.helpshift.support.fragments.AttachmentPreviewFragment;
import com.helpshift.support.fragments.SupportFragment;
import hosts.PreviewHost;
import navigation.FragmentHost;
import session.ConversationSession;
import presenter.BasePresenter;

public class AttachmentPreviewCloser implements AuthFailureHandler.Listener {
    public final ConversationSession dispatcher;
    public PreviewHost fragment;

    public AttachmentPreviewCloser(
            final ConversationSession d,
            final PreviewHost f
    ) {
        this.dispatcher = d;
        this.fragment = f;
        // Registration happens in the constructor, so every closer receives the session's auth
        // failures from construction on.
        this.dispatcher.authFailureHandler.addListener(this);
    }

    @Override
    public void onAuthFailed() {
        dispatcher.post(new BasePresenter(3) {
            @Override
            public void run() {
                // The fragment field is not final, so it is checked when the posted task runs
                // rather than when it is posted.
                if (fragment != null) {
                    // The cast chain requires the preview host to be an AttachmentPreviewFragment
                    // whose parent is a SupportFragment; otherwise a ClassCastException is thrown.
                    FragmentHost c =
                            ((SupportFragment) ((AttachmentPreviewFragment) fragment).getParentFragment()).m;
                    if (c != null) {
                        c.close();
                    }
                }
            }
        });
    }
}
