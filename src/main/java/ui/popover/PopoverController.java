/*
 * Manages one PopupWindow for an Activity. attach records the activity, discards any previous
 * window, creates a new one from CredentialStore.popupContext and looks up the WindowManager.
 * dismiss closes a window that is showing, and clearContent then drops both its content and the
 * reference. After a dismiss, a new window exists only once attach runs again.
 */
package ui.popover;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.time2.CredentialStore;

public class PopoverController {
    public View contentView;
    public PopupWindow popupWindow;
    public WindowManager windowManager;
    public Activity activity;

    public PopoverController(Activity activity) {
        attach(activity);
    }

    public final void clearContent() {
        if (popupWindow != null) {
            popupWindow.setContentView(null);
            popupWindow = null;
        }
    }

    public void dismiss() {
        if ((popupWindow != null) && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
                clearContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;

        if (popupWindow != null) {
            // The dismiss listener is cleared first, so closing the old window does not run a
            // listener meant for it.
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
            clearContent();
        }

        popupWindow = new PopupWindow(CredentialStore.popupContext(activity));

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it and is consumed. Other touches return
                // false and reach the popup as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

}
