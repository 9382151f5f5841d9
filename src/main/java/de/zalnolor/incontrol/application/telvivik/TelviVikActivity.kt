/*
 * Shows a four-page horizontal carousel of fragments built from a TelviVikData object passed in
 * the launching intent, and handles the actions those pages report back. onCreate reads that
 * object, keeps its installment part in installmentCheckData, and wires the pager to its adapter,
 * page transformer, pagination view and page tracker. Each page gets its own slice of the data
 * through its arguments Bundle. The InstallmentCallbacks methods either close the screen or open
 * the installment check with a copy of the stored installmentCheckData.
 */
package de.zalnolor.incontrol.application.telvivik

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.carousel.CarouselPageTransformer
import app.databinding.AbstractOnboardingBinding as ActivityEnergyCheckBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.telvivik.action.TelviVikData
import de.zalnolor.incontrol.application.telvivik.action.InstallmentCheckData
import de.zalnolor.incontrol.application.telvivik.calculated_costs.CalculatedCostFragment
import de.zalnolor.incontrol.application.telvivik.current_consumption.presentation.CurrentConsumptionFragment
import de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionFragment
import de.zalnolor.incontrol.application.telvivik.installment_check_result.InstallmentCheckResultFragment
import de.zalnolor.incontrol.common.CommonActivity
import de.zalnolor.incontrol.common_ui.views.Pagination
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import app.telvivik.TelviVikCloseListener
import app.telvivik.TelviVikPageTracker
import app.installment.InstallmentCallbacks
import javax.inject.Inject
import kotlin.math.min
import app.repository.UserSettingsRepository

class TelviVikActivity : CommonActivity(), InstallmentCallbacks {

    @Inject
    lateinit var tracker: TelviVikPageTracker

    lateinit var binding: ActivityEnergyCheckBinding
    /**
     * Drives both the adapter's item count and the offscreen limit, so it must stay in step with
     * the branches of createFragment.
     */
    val pageCount = 4
    lateinit var viewPager: ViewPager2
    @Inject
    lateinit var installmentHelper: UserSettingsRepository
    /**
     * Set in onCreate and read later by onDetailsRequested; stays null when the intent carries no
     * TelviVikData.
     */
    var installmentCheckData: InstallmentCheckData? = null

    inner class TelviVikPagerAdapter(
        activity: AppCompatActivity,
        val telviVikData: TelviVikData,
        val verticalMargin: Int
    ) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

        override fun getItemCount() = pageCount

        /**
         * Positions 0 to 2 map to fixed fragments, and position 3 or any higher one falls to the
         * else branch. Every page also gets the same vertical margin under one shared key.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> InstallmentCheckResultFragment().apply {
                arguments = Bundle().apply {
                    // Only the first page gets the whole TelviVikData instead of a single slice of
                    // it.
                    putParcelable("energy.check.data", telviVikData)
                    putInt("key.page.verticalMargin", verticalMargin)
                }
            }
            1 -> CurrentConsumptionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key.data.currentConsumption", telviVikData.currentConsumptionData)
                    putInt("key.page.verticalMargin", verticalMargin)
                }
            }
            2 -> ForecastConsumptionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key.data.forecastConsumption", telviVikData.forecastConsumptionData)
                    putInt("key.page.verticalMargin", verticalMargin)
                }
            }
            else -> CalculatedCostFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key.data.calculatedCost", telviVikData.calculatedCostData)
                    putInt("key.page.verticalMargin", verticalMargin)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEnergyCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.modal_energy_check_title)

        // Null when the intent or this extra is missing; installmentCheckData and the adapter are
        // then null too.
        val telviVikData =
            intent?.getParcelableExtra<TelviVikData>("etxra.data.telvivik")
        installmentCheckData = telviVikData?.installmentCheckData


        viewPager = binding.pager
        val displayMetrics = resources.displayMetrics
        val screenWidthPx = displayMetrics.widthPixels
        // Free space on each side of a centered page; adjacent pages peek in by at most half of it.
        val maximumSide = (screenWidthPx - resources.getDimension(R.dimen.carousel_page_width))*.5f
        // Example: a 1080 px wide screen with an 800 px page gives maximumSide = 140, so the gap
        // becomes min(70, max adjacent distance).
        val spaceBetweenPages = min(
            maximumSide * .5f,
            resources.getDimension(R.dimen.max_adjacent_carousel_page_distance),
        )
        viewPager.setPageTransformer(
            CarouselPageTransformer(
                spaceBetweenPages,
                maximumSide
            )
        )
        // A limit equal to the page count keeps every page's fragment alive, so swiping back and
        // forth does not recreate them.
        viewPager.offscreenPageLimit = pageCount
        // With no data the adapter stays null and the pager shows no pages. The vertical margin
        // passed to every page is 0.
        viewPager.adapter = telviVikData?.let { TelviVikPagerAdapter(
            this,
            it,
        0,
        ) }

        binding.pagination.attachToViewPager2(viewPager)

        // The tracker receives page change events here, and its inner tracker also sends the
        // Firebase events in this class.
        viewPager.registerOnPageChangeCallback(tracker)
        binding.logo.setOnClickListener(
            TelviVikCloseListener(
                this
            )
        )
        tracker.tracker.trackFirebaseEvent(KwhappFirebaseEvent.InstallmentCheck_shown)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 40000 together with RESULT_OK closes this screen; any other result is
        // ignored.
        if (requestCode == 40000) {
            if (resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back moves one page to the left. Only on the first page is it handed to the dispatcher's
        // back handling.
        when (viewPager.currentItem) {
            0 -> onBackPressedDispatcher.onBackPressed()
            else -> viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    override fun onRefreshRequested() {
        tracker.tracker.trackFirebaseEvent(KwhappFirebaseEvent.InstallmentCheck_ok_tap)
        finish()
        // Called after finish so that the closing uses the fade-in and slide-down animations.
        this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    override fun onDetailsRequested() {
        // Result 10204 is set even when no installment data exists and nothing else gets opened.
        setResult(10204)
        val checkData = installmentCheckData
        if (checkData != null) {
            // Copies the stored data field by field into the repository's InstallmentCheckData
            // type, with a literal false as the tenth argument. The tap event below is tracked
            // whether or not this branch runs.
            appActions.openInstallmentCheck(
                this,
                de.zalnolor.repository.dto.installment_information.InstallmentCheckData(
                    checkData.contractType,
                    checkData.minInstallment,
                    checkData.maxInstallment,
                    checkData.currentInstallment,
                    checkData.recommendedInstallment,
                    checkData.totalCostInEuro,
                    checkData.openInstallmentsCount,
                    checkData.sumOfBookedInstallmentsInTurnus,
                    checkData.nextInstallmentDueDate,
                    false,
                    checkData.installmentConsultationPossible,
                    checkData.isCustomerBadPayer,
                    checkData.billingCycleStart,
                    checkData.billingCycleEnd,
                )
            )
        }

        tracker.tracker.trackFirebaseEvent(KwhappFirebaseEvent.InstallmentCheck_changeInstallment_tap)
    }
}
