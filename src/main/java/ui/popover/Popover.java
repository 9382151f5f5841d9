package ui.popover;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.capture.model.ViewElement;
import app.highlight.HighlightOverlayManager;
import app.time2.CredentialStore;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.popover.EditRegionNameDialog;
import com.quatato.popover.segmented.PopoverTabs;

import de.zalnolor.incontrol.R;

/**
 * The popover of one highlighted element, opened by the overlay that owns it. Its tabs show the
 * region (the interaction the element belongs to) with the region's tracking points, the element
 * with its tracking and capture points, or the element's group of like elements. A point's row
 * opens the point in the designer's point screen, a long press its menu; the last rows add a
 * point.
 */
public class Popover extends PopoverController {
    public HighlightOverlayManager owner;
    /** The element the popover is open on. */
    public ViewElement interactionId;
    public PopoverTabs selectedTab = PopoverTabs.ELEMENT_TAB;
    /** True while the element menu is up: the tap that ends its long press opens nothing. */
    public boolean clickBlocked;

    public Popover(Activity activity) {
        super(activity);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Builds the popover's content for the element: a root shows its region, any other element
     * itself.
     */
    public void show(ViewElement element) {
        interactionId = element;
        clickBlocked = false;
        contentView = LayoutInflater.from(CredentialStore.popupContext(activity)).inflate(R.layout.th_designer_popover, null);
        RadioGroup tabs = contentView.findViewById(R.id.th_popover_tabs);
        tabs.check(element.isRoot() ? R.id.button_region : R.id.button_element);
        tabs.setOnCheckedChangeListener(new RegionTabCheckListener(this));
        resetViews();
        if (element.isRoot()) {
            selectedTab = PopoverTabs.REGION_TAB;
            bindElement(element);
        } else {
            selectedTab = PopoverTabs.ELEMENT_TAB;
            contentView.findViewById(R.id.text_element_name_container).setVisibility(View.GONE);
            contentView.findViewById(R.id.region_points_toggle).setVisibility(View.GONE);
            showInteraction(element, false);
        }
    }

    /**
     * The region's root element of the element: the root of its interaction, when the overlay has
     * it.
     */
    public ViewElement findElement(ViewElement element) {
        ViewElement root = owner == null ? null : owner.elementsById.get(element.interactionId);
        return root != null ? root : element;
    }

    /**
     * Empties the point rows and shows the sections as a new popover has them.
     */
    public void resetViews() {
        ((LinearLayout) contentView.findViewById(R.id.trackContainer)).removeAllViews();
        contentView.findViewById(R.id.optimizationContainer).setVisibility(View.GONE);
        contentView.findViewById(R.id.trackContainer).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.text_element_name_container).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.region_points_toggle).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the region of the root element: its name, which a tap edits, and its tracking points.
     */
    public void bindElement(ViewElement root) {
        TextView name = contentView.findViewById(R.id.th_popover_element_name);
        name.setText(root.interactionId);
        final InteractionRegionResponse response = regionOf(root);
        contentView.findViewById(R.id.text_element_name_container).setOnClickListener(v -> {
            if (clickBlocked || response == null) {
                return;
            }
            dismiss();
            EditRegionNameDialog dialog = new EditRegionNameDialog(activity, response.getData().getId());
            dialog.j = owner;
            dialog.show(root.interactionId);
        });
        LinearLayout rows = contentView.findViewById(R.id.trackContainer);
        rows.removeAllViews();
        if (response == null) {
            return;
        }
        for (TrackingPointData point : response.getData().getTrackingPoints()) {
            if (root.path.equals(point.getPath())) {
                TextView row = addRow(rows, activity.getString(R.string.th_popover_tracking_point, point.getTrackingPointType()));
                row.setOnClickListener(new TrackPointClickListener(this, root, response, point.getId()));
                row.setOnLongClickListener(new TrackPointLongClickListener(this, response, root, point.getId(), false));
            }
        }
        addRow(rows, activity.getString(R.string.th_popover_add_tracking_point))
                .setOnClickListener(new TrackPathClickListener(this, root.path, response));
    }

    /**
     * Shows the tracking and capture points of the element; in the group tab a long press works on
     * the whole group.
     */
    public void showInteraction(ViewElement element, boolean group) {
        LinearLayout rows = contentView.findViewById(R.id.trackContainer);
        rows.removeAllViews();
        InteractionRegionResponse response = regionOf(element);
        if (response == null) {
            return;
        }
        for (TrackingPointData point : response.getData().getTrackingPoints()) {
            if (element.path.equals(point.getPath())) {
                TextView row = addRow(rows, activity.getString(R.string.th_popover_tracking_point, point.getTrackingPointType()));
                row.setOnClickListener(new TrackPointClickListener(this, element, response, point.getId()));
                row.setOnLongClickListener(new TrackPointLongClickListener(this, response, element, point.getId(), group));
            }
        }
        for (Captures point : response.getData().getCapturePoints()) {
            if (element.path.equals(point.getPath())) {
                TextView row = addRow(rows, activity.getString(R.string.th_popover_capture_point));
                row.setOnClickListener(new ElementCaptureClickListener(this, element, response, point.getId()));
                row.setOnLongClickListener(new ElementCaptureLongClickListener(this, response, element, point.getId(), group));
            }
        }
        addRow(rows, activity.getString(R.string.th_popover_add_tracking_point))
                .setOnClickListener(new TrackPathClickListener(this, element.path, response));
        addRow(rows, activity.getString(R.string.th_popover_add_capture_point))
                .setOnClickListener(new ElementPathClickListener(this, element.path, element, response));
    }

    /**
     * Lays the popover out again for its changed content.
     */
    public void refreshContent() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.update();
        }
    }

    /**
     * The menu of a point's row: edit the point, or add another point of its kind to the element.
     * The popover takes no taps while the menu is up.
     */
    public void showElementMenu(String regionId, final ViewElement element, final boolean track, final String pointId, View anchor, boolean multiSelect) {
        final InteractionRegionResponse response = regionOf(element);
        if (response == null || !regionId.equals(response.getData().getId())) {
            return;
        }
        clickBlocked = true;
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, 1, 0, R.string.th_popover_edit);
        menu.getMenu().add(0, 2, 1, R.string.th_popover_add_another);
        menu.setOnMenuItemClickListener(item -> {
            clickBlocked = false;
            if (item.getItemId() == 1) {
                (track ? new TrackPointClickListener(this, element, response, pointId)
                        : new ElementCaptureClickListener(this, element, response, pointId)).onClick(anchor);
            } else {
                (track ? new TrackPathClickListener(this, element.path, response)
                        : new ElementPathClickListener(this, element.path, element, response)).onClick(anchor);
            }
            return true;
        });
        menu.setOnDismissListener(m -> clickBlocked = false);
        menu.show();
    }

    public InteractionRegionResponse regionOf(ViewElement element) {
        return owner == null || owner.interactionRepository == null ? null : owner.interactionRepository.getRegion(element.interactionId);
    }

    public TextView addRow(LinearLayout rows, String text) {
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setMinHeight((int) (48 * rows.getResources().getDisplayMetrics().density));
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        rows.addView(row);
        return row;
    }
}
