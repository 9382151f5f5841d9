/*
 * Moves the tour's pager one page back and does nothing on the first page; the consumed value is
 * ignored.
 */
package app.onboarding2

import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment
import java.util.function.Consumer

internal class PreviousPageConsumer<T>(val fragment: OnboardingTourFragment) : Consumer<T> {
    override fun accept(t: T) {
        if (fragment.viewPager.currentItem > 0) {
            fragment.viewPager.currentItem = fragment.viewPager.currentItem - 1
        }
    }
}
