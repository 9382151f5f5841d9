/*
 * Screen geometry helpers for placing highlights. They give the vertical range covered by blocking
 * views, find an action bar or toolbar, and report screen and status bar heights.
 */
package app.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.quatato.utils.QuatatoLogger;

import java.util.List;

public class ViewLocationUtils {

    /**
     * Returns [start, end] in y. The end starts at the screen height (the logical size from API 17
     * on), and the start at statusBarOffset. The start becomes the highest blocker top if that is
     * larger; the end becomes the lowest blocker bottom if that is smaller. For example, a 1920
     * screen, offset 60 and one blocker at y 200 with height 1500 give [200, 1700]. An empty list
     * gives [screen height, 0].
     */
    public static int[] computeVisibleRange(Point screenSize, Point logicalScreenSize, List<View> blockers, int osLevel, int statusBarOffset) {
        int[] range = new int[2];
        int startingY = screenSize.y;
        if (osLevel < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            range[1] = startingY;
        } else {
            startingY = logicalScreenSize.y;
            range[1] = startingY;
        }
        range[0] = statusBarOffset;
        int maxBlockY = 0, location[];
        for (int i = 0; i < blockers.size(); i++) {
            location = HighlightManager.getLocationOnScreen(blockers.get(i));
            if (location[1] < startingY) {
                startingY = location[1];
            }
            if (location[1] + blockers.get(i).getHeight() > maxBlockY) {
                maxBlockY = location[1]+blockers.get(i).getHeight();
            }
        }

        if (startingY > range[0]) {
            range[0] = startingY;
        }
        if (maxBlockY < range[1]) {
            range[1] = maxBlockY;
        }

        return range;
    }


    /**
     * Lookups run in order: the platform action_bar_container id, a Toolbar under the content
     * view, the abs__action_bar_container id, then the app package's action_bar_container id. The
     * first one found is kept.
     */
    public static View findActionBarContainer(Activity activity, View root) {
        View result = findViewByResourceName( activity.getWindow().getDecorView(),
                "action_bar_container", "android", activity.getResources());
        if (result == null) {
            // try to find an android toolbar
            result = findToolbar((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            if (result == null) {
                // try the abs__ prefixed container
                result = findViewByResourceName(activity.getWindow().getDecorView(),
                        "abs__action_bar_container", "android", activity.getResources());
            }
            if (result == null) {
                // try name space of app
                result = findViewByResourceName( activity.getWindow().getDecorView(),
                        "action_bar_container", activity.getPackageName(), activity.getResources());
            }
        }

        if (result != null) {
            // drop the container when root is one of its ancestors
            View parent = (View) result.getParent();
            // The climb starts at the container's parent and stops at root, or when there are no
            // more View parents. If root is reached, the container lies inside root and null is
            // returned.
            while (parent!=null && !parent.equals(root) && parent.getParent() instanceof View) {
                parent = (View) parent.getParent();
            }
            if (parent != null && parent.equals(root)) {
                result = null;
            }
        }
        return result;
    }


    public static ViewGroup findToolbar(ViewGroup parent) {
        ViewGroup toolbar;
        for (int i=0;i<parent.getChildCount();i++) {
            View child = parent.getChildAt(i);
            // Only these exact class names match, so subclasses of either Toolbar are missed. The
            // search is depth first and tests each child before descending into it.
            if (child.getClass().getName().equals("androidx.appcompat.widget.Toolbar") || child.getClass().getName().equals("android.widget.Toolbar")) {
                return (ViewGroup)child;
            } else if (child instanceof ViewGroup) {
                toolbar = findToolbar((ViewGroup)child);
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }


    public static View findViewByResourceName(View parent, String name, String namespace, Resources resources) {
        return parent.findViewById(resources.getIdentifier(name, "id", namespace));
    }



    /**
     * The pixel height reported by the default display's metrics.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }




    public static int getStatusBarOffset(Context context) {
        try {
            int statusBarHeight = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 for a missing resource, hence the checks for a value above
            // 0.
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            int toolbarTopPadding = 0;
            resourceId = context.getResources().getIdentifier("tool_bar_top_padding","dimen", "android");
            if (resourceId > 0) {
                toolbarTopPadding = context.getResources().getDimensionPixelSize(resourceId);
            }

            // The status bar height wins, and the toolbar padding is used only when that height is
            // 0. Any exception is logged and yields 0.
            return (statusBarHeight==0 ? toolbarTopPadding : statusBarHeight);
        } catch (Exception e) {
            QuatatoLogger.a.log(QuatatoLogger.f, e.getMessage(), e);
            return 0;
        }
    }

}
