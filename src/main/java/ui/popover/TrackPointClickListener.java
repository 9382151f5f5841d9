/*
 * When clicked, opens AdminContainerActivity in track mode for one element's path and an existing
 * tracking point, unless the owning Popover has clickBlocked set. Compared with
 * TrackPathClickListener, it also sends the tracking point id. Compared with
 * ElementCaptureClickListener, it sends ON_CLICK and TRACK_TYPE in place of the element type and
 * CAPTURE_TYPE.
 */
package ui.popover;

import android.content.Intent;
import android.view.View;

import app.capture.model.ViewElement;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class TrackPointClickListener implements View.OnClickListener {
    public final ViewElement element;
    public final InteractionRegionResponse response;
    public final String trackingPointId;
    public final Popover owner;

    public TrackPointClickListener(Popover owner, ViewElement element, InteractionRegionResponse response, String trackingPointId) {
        this.owner = owner;
        this.element = element;
        this.response = response;
        this.trackingPointId = trackingPointId;
    }

    @Override
    public void onClick(View v) {
        // While the popover blocks clicks, the click does nothing.
        if (owner.clickBlocked) return;
        Intent intent = new Intent(owner.activity.getApplicationContext(), AdminContainerActivity.class);
        intent.putExtra("INTERACTION_PATH", element.path);
        intent.putExtra("INTERACTION_ID", response.getData().getId());
        intent.putExtra("TRACKING_POINT_ID", trackingPointId);
        intent.putExtra("TRACKING_POINT_TYPE",  "ON_CLICK");
        intent.putExtra("CONTAINER_TYPE", "TRACK_TYPE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }
}
