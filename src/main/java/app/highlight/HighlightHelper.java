package app.highlight;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds which of an activity's views take up room on its screen.
 */
public final class HighlightHelper {

    private HighlightHelper() {
    }

    /**
     * The views that are shown and have a visible area on the activity's window, in the order given;
     * a view of another window, a hidden one or one scrolled fully out of sight is left out.
     */
    public static List<ViewGeometry> getViewsWithArea(Activity activity, List<View> views) {
        List<ViewGeometry> withArea = new ArrayList<>();
        View decor = activity.getWindow() == null ? null : activity.getWindow().peekDecorView();
        for (View view : views) {
            Rect visible = new Rect();
            if (view != null && view.isShown() && (decor == null || view.getRootView() == decor)
                    && view.getGlobalVisibleRect(visible) && !visible.isEmpty()) {
                withArea.add(new ViewGeometry(view));
            }
        }
        return withArea;
    }
}
