// Stand-in for the chat engine's view animation helpers, which are not in the tree.
package app.views;

import android.view.View;

/** Fades and rotations of the sheet's views over the given milliseconds. */
public class ViewAnimations {
    public static void fadeIn(final View view, int duration) {
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void fadeOut(final View view, int duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }).start();
    }

    public static void rotate(View view, int duration, float degrees) {
        view.animate().rotation(degrees).setDuration(duration).start();
    }
}
