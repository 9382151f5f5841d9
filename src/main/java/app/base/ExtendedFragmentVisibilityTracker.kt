package app.base

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

/**
 * A final subclass of [FragmentVisibilityTracker].
 */
public class ExtendedFragmentVisibilityTracker(
    fragmentManager: FragmentManager,
    @IdRes containerViewId: Int
) : FragmentVisibilityTracker(fragmentManager, containerViewId)
