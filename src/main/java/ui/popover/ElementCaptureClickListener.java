/*
 * When clicked, opens AdminContainerActivity in capture mode for one element, unless the owning
 * Popover has clickBlocked set. The extras carry the element's path and type code, the interaction
 * id from the response and the tracking point id.
 */
package ui.popover;

import android.content.Intent;
import android.view.View;

import app.capture.model.ViewElement;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class ElementCaptureClickListener implements View.OnClickListener {
    public final ViewElement element;
    public final InteractionRegionResponse response;
    public final String trackingPointId;
    public final Popover owner;

    public ElementCaptureClickListener(Popover owner, ViewElement element, InteractionRegionResponse response, String trackingPointId) {
        this.owner = owner;
        this.element = element;
        this.response = response;
        this.trackingPointId = trackingPointId;
    }

    @Override
    public void onClick(View v) {
        // While the popover blocks clicks, the click does nothing and no activity starts.
        if (owner.clickBlocked) return;
        Intent intent = new Intent(owner.activity.getApplicationContext(), AdminContainerActivity.class);
        intent.putExtra("INTERACTION_PATH", element.path);
        intent.putExtra("INTERACTION_ID", response.getData().getId());
        intent.putExtra("TRACKING_POINT_ID", trackingPointId);
        intent.putExtra("CAPTURE_POINT_ELEMENT_TYPE", element.type.code);
        // CAPTURE_TYPE in CONTAINER_TYPE selects capture mode, unlike TRACK_TYPE, which the track
        // listeners send.
        intent.putExtra("CONTAINER_TYPE", "CAPTURE_TYPE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }
}
