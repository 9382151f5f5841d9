/*
 * When clicked, opens AdminContainerActivity in capture mode for a path supplied apart from the
 * element, unless the owning Popover has clickBlocked set. Unlike ElementCaptureClickListener, it
 * sends no tracking point id. Only the element's type code is read from the element.
 */
package ui.popover;

import android.content.Intent;
import android.view.View;

import app.capture.model.ViewElement;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class ElementPathClickListener implements View.OnClickListener {
    public final String path;
    public final ViewElement element;
    public final InteractionRegionResponse response;
    public final Popover owner;

    public ElementPathClickListener(Popover owner, String path, ViewElement element, InteractionRegionResponse response) {
        this.owner = owner;
        this.path = path;
        this.element = element;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickBlocked) return;
        Intent intent = new Intent(owner.activity.getApplicationContext(), AdminContainerActivity.class);
        // The separately supplied path is sent here, not element.path.
        intent.putExtra("INTERACTION_PATH", path);
        intent.putExtra("CAPTURE_POINT_ELEMENT_TYPE", element.type.code);
        intent.putExtra("INTERACTION_ID", response.getData().getId());
        intent.putExtra("CONTAINER_TYPE", "CAPTURE_TYPE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }
}
