/*
 * The welcome step shown before the tour. After being injected, it logs a shown event when created
 * and wires two buttons. The primary button asks the host to show the next step and the secondary
 * button asks it to cancel the tour, and each then logs its tap. The host activity must implement
 * OnboardingTourNavigator, or the cast throws a ClassCastException on click.
 */
package de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app

import app.cysario.TrackingService
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.ClickUtils
import databinding.FragmentOnboardingWelcomeBinding
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import java.util.function.Consumer
import javax.inject.Inject
import app.onboarding2.OnboardingTourNavigator
import app.strings.AppPreconditions

class OnBoardingWelcomeFragment : Fragment() {
    lateinit var binding: FragmentOnboardingWelcomeBinding
    @Inject
    lateinit var tracker: TrackingService

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so tracker is set by the time onCreate uses it.
        AppPreconditions.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs for each new fragment instance, including one recreated by the system, so
        // this event can fire more than once per flow.
        tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReworkOnboarding_welcome_shown)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingWelcomeBinding.inflate(inflater)

        // Navigation is requested first and the tap is logged afterwards, in the same click.
        ClickUtils.setOnClick(binding.primaryButton, Consumer<Void> {
            (requireActivity() as OnboardingTourNavigator).showNextStep()
            tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReworkOnboarding_startTour_tap)
        })

        ClickUtils.setOnClick(binding.secondaryButton, Consumer<Void> {
            (requireActivity() as OnboardingTourNavigator).cancelTour()
            tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReworkOnboarding_later_tap)
        })

        return binding.root
    }

    companion object {
        internal const val DEFAULT_PAGE_INDEX = 0
    }
}
