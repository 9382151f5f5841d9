/*
 * Shows short messages as a Snackbar on a given view, or as a Toast on the application context
 * when no view is passed. Error codes are first mapped to string resources. Each snackbar is
 * remembered per view so that dismiss can close the one last shown there.
 */
package app.time2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import common.AppContextHolder;

import com.google.android.material.snackbar.Snackbar;
import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.PlatformException;

import de.zalnolor.incontrol.R;

import errors.ErrorCode;

import java.util.WeakHashMap;

public class SnackbarUtils {
    /**
     * Weak keys let a view be collected while it still has an entry. showMessage stores each new
     * snackbar here, replacing any earlier entry for the same view without dismissing it.
     */
    public static WeakHashMap<View, Snackbar> snackbars = new WeakHashMap<>();

    public static void dismiss(View view) {
        if (view == null) {
            return;
        }

        Snackbar snackbar = snackbars.get(view);

        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }

        // The entry is removed even when the snackbar was already hidden or absent.
        snackbars.remove(view);
    }

    public static void showErrorForCode(int errorCode, View view) {
        // A code of -1 shows nothing. Code 102 picks the invalid FAQ publish id text, 103 picks
        // the invalid section publish id text, and any other code picks the generic network error.
        if (errorCode == -1) {
            return;
        }

        Context context = view == null ? AppContextHolder.appContext : view.getContext();
        int resourceId;
        resourceId = errorCode == 102
                ? R.string.hs__invalid_faq_publish_id_error
                : errorCode == 103
                ? R.string.hs__invalid_section_publish_id_error
                : R.string.hs__network_error_msg;
        // Duration -1 is the Snackbar short length; without a view it turns into a short Toast.
        showMessage(view, context.getResources().getString(resourceId), -1);
    }

    public static void showResourceMessage(View view, int resourceId, int duration) {
        CharSequence text = view == null
                ? AppContextHolder.appContext.getResources().getText(resourceId)
                : view.getResources().getText(resourceId);
        showMessage(view, text, duration);
    }

    public static void showMessage(View view, CharSequence messageResourceId, int duration) {
        // A null or empty message shows nothing.
        if (messageResourceId == null || messageResourceId.length() == 0) {
            return;
        }

        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, messageResourceId, duration);
            snackbar.show();
            snackbars.put(view, snackbar);
        } else {
            // Snackbar durations map onto the two Toast lengths: -1 gives LENGTH_SHORT, and any
            // other value, for example 0, gives LENGTH_LONG.
            int finalDuration = -1 == duration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
            Toast.makeText(AppContextHolder.appContext, messageResourceId, finalDuration).show();
        }
    }


    public static void showNetworkError(ErrorCode errorCode, View view) {
        Context context = view == null ? AppContextHolder.appContext : view.getContext();
        // The code is compared by identity against the network and platform exception constants in
        // this order; a code that matches none of them falls back to the generic network error
        // text.
        int errorResId = errorCode == NetworkException.NO_CONNECTION
                ? R.string.hs__network_unavailable_msg
                : errorCode == NetworkException.UNKNOWN_HOST
                ? R.string.hs__could_not_reach_support_msg
                : errorCode == NetworkException.SSL_PEER_UNVERIFIED
                ? R.string.hs__ssl_peer_unverified_error
                : errorCode == NetworkException.SSL_HANDSHAKE
                ? R.string.hs__ssl_handshake_error
                : errorCode == NetworkException.CONTENT_NOT_FOUND
                ? R.string.hs__data_not_found_msg
                : errorCode == NetworkException.SCREENSHOT_UPLOAD_ERROR
                ? R.string.hs__screenshot_upload_error_msg
                : errorCode == PlatformException.NO_APPS_FOR_OPENING_ATTACHMENT
                ? R.string.hs__could_not_open_attachment_msg
                : errorCode == PlatformException.FILE_NOT_FOUND
                ? R.string.hs__file_not_found_msg
                : R.string.hs__network_error_msg;

        showMessage(view, context.getResources().getString(errorResId), -1);
    }
}
