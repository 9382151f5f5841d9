/*
 * Runs the onboarding flow in one fragment container. On start it shows either a welcome fragment
 * or the tour fragment, and those fragments call back through the OnboardingTourNavigator methods.
 * The last page reported through onPageNavigated is saved with the instance state and restored in
 * onCreate, so a recreated activity reopens the tour at that page. Ending the flow sets one of
 * four result codes, chosen by whether the intent marks a start from the menu and whether the tour
 * was finished or cancelled. Back presses first step the pager back one page and cancel only at
 * page 0 or when no tour fragment is hosted.
 */
package de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app

import app.account.TrackingSettingsResolver
import app.account.TrackingSettingsResolver.TrackingConsentState
import app.cysario.TrackingService
import android.os.Bundle
import androidx.fragment.app.Fragment
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common.CommonActivity
import javax.inject.Inject
import app.onboarding2.OnboardingTourNavigator

class InAppReworkOnboardingActivity : CommonActivity(), OnboardingTourNavigator {
    /**
     * Set by showNextStep or recovered in onStart, and read by onBackPressed. It stays null while
     * the welcome fragment is hosted.
     */
    private var tourFragment: OnboardingTourFragment? = null
    /**
     * Null means the tour was never entered, so onStart shows the welcome screen.
     */
    private var selectedTourPageIndex: Int? = null

    @Inject
    lateinit var tracker: TrackingService

    @Inject
    lateinit var getKwhappTrackingSettingsUseCase: TrackingSettingsResolver

    //region serialize screen index & restore on relaunch

    override fun onPageNavigated(pageIndex: Int) {
        // Only stored here; it is persisted in onSaveInstanceState.
        selectedTourPageIndex = pageIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The containsKey check is needed because getInt returns 0 for a missing key. Without it,
        // a user who never left the welcome screen would reopen on tour page 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_PAGE_INDEX)) {
            selectedTourPageIndex = savedInstanceState.getInt(BUNDLE_KEY_PAGE_INDEX)
        }

        setContentView(R.layout.activity_in_app_rework_onboarding)

        val trackingSettings = this.getKwhappTrackingSettingsUseCase.resolve()
        if (savedInstanceState == null &&
            trackingSettings is TrackingConsentState.ConsentLayerRequired
        ) {
            this.appDialogActions.openLogout(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key is written only when an index exists, so a restore without it leads back to the
        // welcome screen.
        selectedTourPageIndex?.let { outState.putInt(BUNDLE_KEY_PAGE_INDEX, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, but a fragment already hosted is kept. A known page index means
        // the tour was already entered, so it opens there; otherwise the welcome screen is shown.
        val hostedFragment = supportFragmentManager.findFragmentById(R.id.fragment_host)
        if (hostedFragment != null) {
            // The safe cast leaves tourFragment null when the hosted fragment is the welcome
            // screen, so back cancels the flow.
            tourFragment = hostedFragment as? OnboardingTourFragment
            return
        }
        if (selectedTourPageIndex != null) {
            showNextStep()
        } else {
            showFragment(OnBoardingWelcomeFragment())
        }
    }

    //endregion

    override fun showNextStep() {
        // Coming from the welcome button no index is known yet, so the tour opens at
        // DEFAULT_PAGE_INDEX, which is 0.
        val pageIndex = this.selectedTourPageIndex ?: OnboardingTourFragment.DEFAULT_PAGE_INDEX

        showFragment(OnboardingTourFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                this.putInt(OnboardingTourFragment.BUNDLE_KEY_PAGE_INDEX, pageIndex)
            }
            // Assigned before the transaction commits, so back handling can reach the new pager
            // right away.
            tourFragment = fragment
        })
    }

    override fun cancelTour() {
        val isStartedFromMenu = intent.getBooleanExtra(ARG_START_FROM_MENU, false)
        // Example: a start from the menu followed by a cancel gives RESULT_CANCEL_MENU (10105),
        // and a plain start gives RESULT_CANCEL (10102).
        val resultCode = if (isStartedFromMenu) {
            RESULT_CANCEL_MENU
        } else {
            RESULT_CANCEL
        }
        setResult(resultCode)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fadeout)
    }

    override fun finishTour() {
        val isStartedFromMenu = intent.getBooleanExtra(ARG_START_FROM_MENU, false)
        val resultCode = if (isStartedFromMenu) {
            RESULT_OK_MENU
        } else {
            RESULT_OK
        }
        setResult(resultCode)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fadeout)
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
        // Each step is added to the back stack. onBackPressed does not call super, though, so the
        // back key does not pop it here.
        transaction.replace(de.zalnolor.incontrol.R.id.fragment_host, fragment, null)
            .addToBackStack(null).commit()
    }

    override fun onBackPressed() {
        // step back inside the tour pager before leaving the tour
        val backStackModifiedOnPager =
            tourFragment?.viewPager?.run {
                // Example: on page 3 the pager moves to 2 and the result is true. On page 0,
                // takeIf gives null and the tour is cancelled. A null tourFragment also gives
                // null.
                currentItem.takeIf { it != 0 }
                    ?.let {
                        setCurrentItem(it - 1)
                        true
                    }
            }
        if (backStackModifiedOnPager == null) {
            cancelTour()
        }
    }

    companion object {
        private const val BUNDLE_KEY_PAGE_INDEX = "key.selectedTourPageIndex"

        const val RESULT_OK: Int = 10101
        const val RESULT_CANCEL: Int = 10102
        const val RESULT_OK_MENU: Int = 10104
        const val RESULT_CANCEL_MENU: Int = 10105

        const val ARG_START_FROM_MENU: String = "arg_start_from_menu"
        const val ARG_IS_CUSTOMER: String = "arg_is_customer"
    }
}
