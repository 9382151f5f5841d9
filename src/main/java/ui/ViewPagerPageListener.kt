/*
 * Tells data binding the ViewPager2 page changed each time a page is selected, ignoring the
 * position.
 */
package ui

import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2

internal class ViewPagerPageListener(private val listener: InverseBindingListener) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        listener.onChange()
    }
}
