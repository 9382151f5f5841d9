/*
 * On a long press, asks the owning Popover to show its element menu for this element. It passes
 * false as the third argument, where TrackPointLongClickListener passes true, together with the
 * tracking point id, the pressed view and multiSelect.
 */
package ui.popover;

import android.view.View;

import app.capture.model.ViewElement;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class ElementCaptureLongClickListener implements View.OnLongClickListener {
    public final InteractionRegionResponse response;
    public final ViewElement element;
    public final String trackingPointId;
    public final boolean multiSelect;
    public final Popover owner;

    public ElementCaptureLongClickListener(Popover owner, InteractionRegionResponse response, ViewElement element, String trackingPointId, boolean multiSelect) {
    this.owner = owner;
    this.response = response;
        this.element = element;
        this.trackingPointId = trackingPointId;
    this.multiSelect = multiSelect;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.showElementMenu(response.getData().getId(), element, false, trackingPointId, view, multiSelect);
        // Returning false tells the view that the long press was not consumed.
        return false;
    }
}
