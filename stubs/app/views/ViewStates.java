// Stand-in for the chat engine's view state helpers, which are not in the tree.
package app.views;

import android.view.View;

/** Visibility and layout direction of a view. */
public class ViewStates {
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isGone(View view) {
        return view.getVisibility() == View.GONE;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
