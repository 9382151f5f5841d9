/*
 * When run, looks up the view with the given id through the pagination's parent and attaches the
 * pagination to it as a ViewPager or ViewPager2.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import de.zalnolor.incontrol.common_ui.views.Pagination

internal class PaginationPagerBinder(private val pagination: Pagination, private val viewPagerId: Int) : Runnable {
    override fun run() {
        val parent = pagination.parent as ViewGroup
        val viewPagerLike: View = parent.findViewById<View>(viewPagerId)!!
        // Any other view type throws UnsupportedOperationException; a missing view fails earlier
        // at the non-null assertion.
        when (viewPagerLike) {
            is ViewPager -> pagination.attachToViewPager(viewPagerLike)
            is ViewPager2 -> pagination.attachToViewPager2(viewPagerLike)
            else -> throw UnsupportedOperationException()
        }
    }
}
