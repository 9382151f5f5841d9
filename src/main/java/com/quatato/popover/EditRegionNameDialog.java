package com.quatato.popover;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.dorbelia.InteractionManager;
import app.dorbelia.InteractionService;
import app.highlight.HighlightOverlayManager;
import app.time2.CredentialStore;

import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.utils.QuatatoLogger;

import de.zalnolor.incontrol.R;

import java.util.HashMap;
import java.util.Map;

import ui.popover.RegionNameRunnable;

/**
 * Edits the name of an interaction region from the element popover. The popover is closed while
 * the dialog is up; once the dialog is gone the overlay j is shown again.
 */
public class EditRegionNameDialog {
    public final Activity activity;
    public final String regionId;
    /** The overlay to show again when the dialog closes; none when null. */
    public HighlightOverlayManager j;

    public EditRegionNameDialog(Activity activity, String regionId) {
        this.activity = activity;
        this.regionId = regionId;
    }

    /**
     * Shows the dialog with the current name; OK saves the new name of the region on the
     * design-time API.
     */
    public AlertDialog show(String currentName) {
        final EditText input = new EditText(CredentialStore.popupContext(activity));
        input.setText(currentName);
        AlertDialog dialog = new AlertDialog.Builder(CredentialStore.popupContext(activity))
                .setTitle(R.string.th_popover_region_name)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> save(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> new Handler(Looper.getMainLooper()).post(new RegionNameRunnable(this)));
        dialog.show();
        return dialog;
    }

    public void save(String name) {
        InteractionService service = InteractionManager.getInstance().getService();
        if (name.isEmpty() || service == null || service.service == null) {
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("id", regionId);
        fields.put("pagename", name);
        service.service.createInteractionRegion(fields, new NetworkOperationCallback() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                QuatatoLogger.logError("Renaming region " + regionId + " failed (HTTP " + error.getHttpStatusCode() + ")");
            }
        });
    }
}
