/*
 * Receives a TID and binds it, together with the snapshot fixed at construction, into the panel's
 * TID text.
 */
package app.preview;

import app.callbacks.StringCallback;

public class SnapshotNameListener implements StringCallback {

    public final PreviewPanel panel;
    public final String snapshot;

    public SnapshotNameListener(PreviewPanel panel, String snapshot) {
        this.panel = panel;
        this.snapshot = snapshot;
    }

    @Override
    public void onValue(String tid) {
        // panel.views is null after dismiss, so this has to run before the panel is dismissed.
        panel.views.bindTidText(tid, snapshot);
    }
}
