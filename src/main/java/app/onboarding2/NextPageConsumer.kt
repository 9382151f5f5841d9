/*
 * Moves the tour's pager one page forward and stays put on the last page; the consumed value is
 * ignored.
 */
package app.onboarding2

import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment
import java.util.function.Consumer

internal class NextPageConsumer<T>(val fragment: OnboardingTourFragment) : Consumer<T> {
    override fun accept(t: T) {
        if (fragment.viewPager.currentItem < fragment.pageCount - 1) {
            fragment.viewPager.currentItem = fragment.viewPager.currentItem + 1
        }
    }
}
