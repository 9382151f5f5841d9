/*
 * Holds the state of the preview panel and tears it down. selectTab forwards the index to the
 * wrapped listener and schedules dismiss 100 ms later on the activity's decor view. dismiss marks
 * the views as dismissed, closes any showing popups, clears the view references, removes the dim
 * view highlight, and unregisters the capture and optimise count listeners. It then drops the
 * activity, the anchor and the views.
 */
package app.preview;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.callbacks.StringCallback;
import app.capture.model.CaptureManager;
import app.dorbelia.InteractionManager;
import app.dorbelia.InteractionRegistry;
import app.dorbelia.RuntimeSession;
import app.highlight.HighlightManager;
import callbacks.ValueCallback;

/**
 * View model for the Preview screen.
 */
public class PreviewPanel implements TabSelectionListener {
    public Activity activity;
    public View anchorView;
    public boolean[] flags;
    public int selectedTab = -1;
    public String title = "";
    public String subtitle = "";
    public String caption = "";
    public String label = "";
    public int trackCount = 0;
    public int captureCount = 0;
    public int optimiseCount = 0;
    public TabSelectionListener listener;
    public StringCallback dismissListener = null;
    public ValueCallback<Integer> optimiseCountListener = null;
    public PreviewPanelViews views;

    @Override
    public void selectTab(int tabIndex) {
        // activity must still be set at this point, because its window is used to post the delayed
        // dismiss.
        listener.selectTab(tabIndex);

        Window window = activity.getWindow();

        // dismiss runs on the main thread 100 ms after the listener call rather than inside it.
        window.getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 100);
    }

    public void dismiss() {
        if (views != null) {
            // Set first, so that a PanelDismissListener on these popups does not revert the tab
            // when they are closed just below.
            views.dismissed = true;

            if (views.infoPopup != null && views.infoPopup.isShowing()) {
                views.infoPopup.dismiss();
            }

            if (views.helpPopup != null && views.helpPopup.isShowing()) {
                views.helpPopup.dismiss();
            }

            // Once contentView is null, setTextById on this views object does nothing.
            views.context = null;
            views.infoPopup = null;
            views.helpPopup = null;
            views.anchor = null;
            views.contentView = null;
        }

        if (activity != null) {
            HighlightManager.getInstance().removeView(activity, "dimView", anchorView);
        }

        // Unregister the capture listener
        if (dismissListener != null) {
            CaptureManager captureManager = com.quatato.QuatatoClient.t.a;
            captureManager.listeners.remove(dismissListener);
        }

        if (optimiseCountListener != null) {
            // The listener is removed from the session and also from the session's registry when
            // one exists, so it stops receiving counts from either.
            RuntimeSession session = InteractionManager.getInstance().getSession();
            session.countListeners.remove(optimiseCountListener);
            InteractionRegistry registry = session.registry;
            if (registry != null) {
                registry.countListeners.remove(optimiseCountListener);
            }
        }

        // A later call to dismiss finds views and activity null and only repeats the listener
        // removals.
        activity = null;
        anchorView = null;
        views = null;
    }
}
