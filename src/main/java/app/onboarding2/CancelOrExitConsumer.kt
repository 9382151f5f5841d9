/*
 * Closes the onboarding tour, choosing by pager position: the last page finishes it and logs an
 * exit tap, and any earlier page cancels it and logs a cancel tap.
 */
package app.onboarding2

import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment
import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment.Companion.tourNavigator
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import java.util.function.Consumer

internal class CancelOrExitConsumer<T>(val fragment: OnboardingTourFragment) : Consumer<T> {
    override fun accept(t: T) {
        // With pageCount 5, only currentItem 4 finishes the tour; items 0 to 3 cancel it.
        if (fragment.pageCount - 1 == fragment.viewPager.currentItem) { // last page
            fragment.tourNavigator.finishTour()
            fragment.tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReworkOnboarding_exit_tap)
        } else { // not last page yet
            fragment.tourNavigator.cancelTour()
            fragment.tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReworkOnboarding_cancel_tap)
        }
    }
}
