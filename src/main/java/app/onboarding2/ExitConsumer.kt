/*
 * Finishes the onboarding tour through the fragment's tour navigator and logs an exit tap,
 * whatever page is shown; the consumed value is ignored, so it fits any Consumer event type.
 */
package app.onboarding2

import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment
import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment.Companion.tourNavigator
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import java.util.function.Consumer

internal class ExitConsumer<T>(val fragment: OnboardingTourFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.tourNavigator.finishTour()
        fragment.tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReworkOnboarding_exit_tap)
    }
}
