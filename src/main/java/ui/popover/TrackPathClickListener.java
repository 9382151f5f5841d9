/*
 * When clicked, opens AdminContainerActivity in track mode for a path with tracking point type
 * ON_CLICK, unless the owning Popover has clickBlocked set. It sends no element type and no
 * tracking point id, only the path and the interaction id.
 */
package ui.popover;

import android.content.Intent;
import android.view.View;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class TrackPathClickListener implements View.OnClickListener {
    public final String path;
    public final InteractionRegionResponse response;
    public final Popover owner;

    public TrackPathClickListener(Popover owner, String path, InteractionRegionResponse response) {
        this.owner = owner;
        this.path = path;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // While the popover blocks clicks, the click does nothing.
        if (owner.clickBlocked) return;
        Intent intent = new Intent(owner.activity.getApplicationContext(), AdminContainerActivity.class);
        intent.putExtra("INTERACTION_PATH", path);
        intent.putExtra("INTERACTION_ID", response.getData().getId());
        intent.putExtra("TRACKING_POINT_TYPE", "ON_CLICK");
        intent.putExtra("CONTAINER_TYPE", "TRACK_TYPE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }
}
