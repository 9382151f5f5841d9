/*
 * Hosts the tour pager, its pagination indicator and a shared footer. The pager gets an adapter
 * for pageCount (5) pages and jumps straight to the page index from the arguments. Page-change and
 * click handling goes to consumers built with this fragment. Pages call onSizeChanged to set the
 * footer title and subtitle, and on resume the footer slides in while it is still hidden. The host
 * activity reads viewPager for its back handling.
 */
package de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app

import app.cysario.TrackingService
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.click.ClickUtils
import app.databinding.ViewPagerBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common_ui.views.Pagination
import footer.AuthClient
import javax.inject.Inject
import app.onboarding2.CancelOrExitConsumer
import app.onboarding2.ExitConsumer
import app.onboarding2.NextPageConsumer
import app.onboarding2.SizeListener as OnboardingFooter
import app.onboarding2.OnboardingPagerAdapter
import app.onboarding2.OnboardingTourNavigator
import app.onboarding2.PageChangeCallback
import app.onboarding2.PreviousPageConsumer
import app.strings.AppPreconditions

class OnboardingTourFragment : Fragment(), OnboardingFooter {
    /**
     * Cleared in onDestroyView. footerController keeps the binding it was built with, and footer
     * updates go through that.
     */
    var binding: ViewPagerBinding? = null
    lateinit var viewPager: ViewPager2
    private var isCustomer = false
    var footerController: AuthClient? = null
    @Inject
    lateinit var tracker: TrackingService
    var pagerAdapter: OnboardingPagerAdapter? = null

    override fun onAttach(context: Context) {
        AppPreconditions.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewPagerBinding.inflate(inflater)

        // Read here so it is set before onViewCreated builds the adapter with it.
        isCustomer = requireActivity().intent.getBooleanExtra(InAppReworkOnboardingActivity.ARG_IS_CUSTOMER, false)
        viewPager = binding!!.pager
        footerController = AuthClient(binding!!, requireContext())
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // slide the footer in while it is not shown yet
        footerController?.run {
            val footer = (this.binding as ViewPagerBinding).contentLayout
            // The visibility check means the slide-up runs only until the footer is visible. Later
            // resumes leave it alone.
            if (footer.visibility != View.VISIBLE) {
                prepareFooter()
                val animation: Animation =
                    AnimationUtils.loadAnimation(this.context as Context, R.anim.slide_up_very_slow)
                (this.binding as ViewPagerBinding).contentLayout.startAnimation(animation)
                (this.binding as ViewPagerBinding).contentLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With arguments but no key, getInt gives 0. With no arguments the index is null and the
        // pager stays on its first item.
        val screenIndex = this.arguments?.getInt(BUNDLE_KEY_PAGE_INDEX)
        // Keeps one neighbouring page on each side created next to the current one.
        viewPager.offscreenPageLimit = 1
        pagerAdapter = OnboardingPagerAdapter(this, pageCount, isCustomer)
        viewPager.adapter = pagerAdapter

        val pagination: Pagination = binding!!.pagination
        pagination.attachToViewPager2(viewPager)

        // The jump happens without smooth scrolling, before the page-change callback is
        // registered.
        screenIndex?.let { viewPager.setCurrentItem(it, false) }
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this))

        ClickUtils.setOnClick(binding!!.rightArrow, CancelOrExitConsumer(this))
        ClickUtils.setOnClick(binding!!.leftArrow, PreviousPageConsumer(this))
        ClickUtils.setOnClick(binding!!.iconView, NextPageConsumer(this))
        ClickUtils.setOnClick(binding!!.nextButton, ExitConsumer(this))
    }

    /**
     * Writes through footerController's binding, so nothing happens while footerController is
     * null.
     */
    override fun onSizeChanged(titleResId: Int, subtitleResId: Int) {
        footerController?.run {
            (this.binding as ViewPagerBinding).titleText.setText(titleResId)
            (this.binding as ViewPagerBinding).subtitleText.setText(subtitleResId)
        }
    }

    companion object {
        internal const val DEFAULT_PAGE_INDEX = 0
        internal const val BUNDLE_KEY_PAGE_INDEX = "key.selectedTourPageIndex"

        /**
         * Casts the host activity, which throws if the host does not implement
         * OnboardingTourNavigator.
         */
        val OnboardingTourFragment.tourNavigator: OnboardingTourNavigator
            get() = requireActivity() as OnboardingTourNavigator

    }

    /**
     * Set at construction, so it is ready before onViewCreated passes it to the adapter.
     */
    val pageCount: Int = 5

}
