package app.base

/**
 * A simple runnable that clears the `visibilities` of a [FragmentVisibilityTracker].
 */
class FragmentVisibilityClearer(val owner: FragmentVisibilityTracker) : Runnable {
    override fun run() {
        // After clearing, isAttached falls back to Fragment.isDetached for every fragment.
        owner.visibilities.clear()
    }
}
