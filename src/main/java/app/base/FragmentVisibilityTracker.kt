/*
 * A FragmentTransitioner that records each fragment it detaches as NOT_SHOWING in a shared map,
 * and then answers isAttached from that map. The map persists across transactions until
 * FragmentVisibilityClearer empties it. It holds strong references to every detached fragment.
 */
package app.base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import de.zalnolor.incontrol.application.FragmentVisibility
import app.navigation.FragmentTransitioner

/**
 * A [FragmentTransitioner] that tracks the visibility of the fragments it detaches.
 *
 * @see detachFragment
 */
public open class FragmentVisibilityTracker(
    fragmentManager: FragmentManager,
    @IdRes containerViewId: Int
) : FragmentTransitioner(fragmentManager, containerViewId) {

    /**
     * Keeps track of our fragments' visibilities.
     */
    @JvmField
    val visibilities = mutableMapOf<Fragment, FragmentVisibility>()

    override fun isAttached(fragment: Fragment): Boolean {
        // For a fragment with no entry, the elvis operator returns fragment.isDetached directly.
        // Only tracked fragments reach the when branches.
        return when (visibilities[fragment] ?: return fragment.isDetached) {
            FragmentVisibility.SHOWING -> false
            FragmentVisibility.NOT_SHOWING -> true
        }
    }

    /**
     * Entries are only ever set to NOT_SHOWING here; nothing in this class records SHOWING.
     */
    override fun detachFragment(transaction: FragmentTransaction, fragment: Fragment) {
        transaction.detach(fragment)
        // The entry is written when the detach is queued, before the transaction is committed.
        visibilities[fragment] = FragmentVisibility.NOT_SHOWING
    }
}
