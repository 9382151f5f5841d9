package app.highlight;

import android.app.Activity;
import android.view.View;

import java.util.HashSet;
import java.util.Map;

import app.dorbelia.Constants;

/**
 * The ids of the interaction regions whose root view is on screen in the activity.
 */
public final class ActiveRegionCollector {
    private ActiveRegionCollector() {
    }

    public static HashSet<String> collect(Activity activity, Map<String, ?> groups) {
        HashSet<String> ids = new HashSet<>();
        for (View root : com.quatato.i_2.e()) {
            String id = Constants.getKey(root);
            if (root.isShown() && groups.containsKey(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
