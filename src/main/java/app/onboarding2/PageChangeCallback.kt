/*
 * Reacts to each page selection in the onboarding pager. It first reports the position to the host
 * activity as an OnboardingTourNavigator, then sets the footer controls for the first, last or a
 * middle page. Finally it calls onPageShown on the page registered for that position.
 */
package app.onboarding2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerBinding
import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment

internal class PageChangeCallback(val fragment: OnboardingTourFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(currentPosition: Int) {
        (fragment.requireActivity() as OnboardingTourNavigator).onPageNavigated(currentPosition)

        // A null footerController skips only the visibility changes; the activity report and the
        // page listener call still run.
        val viewBinding = fragment.footerController
        // check if first page is shown
        if (0 == currentPosition) {
            // This branch is tested before the last-page one, so with pageCount 1 position 0 gets
            // this layout and the next button stays hidden.
            if (viewBinding != null) {
                val binding = viewBinding.binding as ViewPagerBinding
                binding.leftArrow.visibility = View.INVISIBLE
                binding.iconView.visibility = View.VISIBLE
                binding.nextButton.visibility = View.INVISIBLE
            }
            // check if last page from tutorial is shown
        } else if (currentPosition == fragment.pageCount - 1) {
            if (viewBinding != null) {
                val binding = viewBinding.binding as ViewPagerBinding
                binding.leftArrow.visibility = View.VISIBLE
                binding.iconView.visibility = View.INVISIBLE
                binding.nextButton.visibility = View.VISIBLE
            }
            // all other pages from tutorial (except first and last one)
        } else {
            if (viewBinding != null) {
                val binding = viewBinding.binding as ViewPagerBinding
                binding.leftArrow.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
                binding.nextButton.visibility = View.INVISIBLE
            }
        }

        // A null adapter or no entry for the position leaves nothing to call.
        val pageShownListener = fragment.pagerAdapter?.pageListeners?.get(currentPosition)
        pageShownListener?.onPageShown()
    }
}
