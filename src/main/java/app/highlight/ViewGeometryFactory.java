package app.highlight;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The geometry of each root view on screen; a view that is not shown starts as not visible.
 */
public final class ViewGeometryFactory {
    private ViewGeometryFactory() {
    }

    public static List<ViewGeometry> build(Activity activity, List<View> views) {
        List<ViewGeometry> geometries = new ArrayList<>();
        for (View view : views) {
            ViewGeometry geometry = new ViewGeometry(view);
            geometry.visible = view.isShown();
            geometries.add(geometry);
        }
        return geometries;
    }
}
