package app.meterreading2;

import android.graphics.Rect;

/**
 * What the tutorial overlay points at: a view's bounds on the screen.
 */
public interface TutorialTarget {
    Rect getScreenBounds();
}
