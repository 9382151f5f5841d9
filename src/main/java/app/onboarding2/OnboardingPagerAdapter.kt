/*
 * Supplies the onboarding tour pages to a ViewPager2 as child fragments of the host fragment, one
 * animated page per position up to pageCount. Each page gets a bundle naming a raw animation
 * resource plus a footer headline and text string resource, and the second page picks customer or
 * friend content by isCustomer. Every created page is also stored in pageListeners under its
 * position, and PageChangeCallback reads that entry to call onPageShown when the position is
 * selected.
 */
package app.onboarding2

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingFragmentWithAnimation

/**
 * pageCount sets how many positions the pager asks for; isCustomer is read only when creating
 * position 1.
 */
class OnboardingPagerAdapter(
    fragment: Fragment,
    val pageCount: Int,
    val isCustomer: Boolean
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    /**
     * Keyed by page position; a page created again for the same position overwrites the earlier
     * entry, since SparseArray.put replaces an existing key.
     */
    var pageListeners = SparseArray<PageShownListener>()

    override fun getItemCount(): Int = pageCount

    /**
     * Called by FragmentStateAdapter when a position needs a new page. Positions 0 to 3 have their
     * own content and every higher position shares the else branch, so with pageCount 6 positions
     * 4 and 5 show the same page.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment : Fragment

        when(position) {
            0 -> {
                fragment = OnboardingFragmentWithAnimation()
                val bundle = Bundle()
                // Every page uses the same three bundle keys with resource ids as values, so only
                // the ids differ between positions.
                bundle.putInt("ANIMATION_IDENTIFIER_TAG", R.raw.data01_android)
                bundle.putInt("FOOTER_HEADLINE_TAG", R.string.in_app_onboarding_thumb_tile_headline)
                bundle.putInt("FOOTER_TEXT_TAG", R.string.in_app_onboarding_thumb_tile_text)
                fragment.arguments = bundle
                (pageListeners as SparseArray<Fragment>).put(position, fragment)
            }
            1 -> {
                // Only this position varies with isCustomer: customer and friend pages differ in
                // the animation and in both footer strings.
                fragment =  if (isCustomer) {
                    val onboardingFragmentWithAnimation = OnboardingFragmentWithAnimation()
                    val bundle = Bundle()
                    bundle.putInt(
                        "ANIMATION_IDENTIFIER_TAG",
                        R.raw.data02_kunde_android
                    )
                    bundle.putInt(
                        "FOOTER_HEADLINE_TAG",
                        R.string.in_app_onboarding_customer_installment_tile_headline
                    )
                    bundle.putInt(
                        "FOOTER_TEXT_TAG",
                        R.string.in_app_onboarding_customer_installment_tile_text
                    )
                    onboardingFragmentWithAnimation.arguments = bundle

                    onboardingFragmentWithAnimation
                } else {
                    val onboardingFragmentWithAnimation = OnboardingFragmentWithAnimation()
                    val bundle = Bundle()
                    bundle.putInt(
                        "ANIMATION_IDENTIFIER_TAG",
                        R.raw.data02_friend_android
                    )
                    bundle.putInt(
                        "FOOTER_HEADLINE_TAG",
                        R.string.in_app_onboarding_friend_installment_tile_headline
                    )
                    bundle.putInt(
                        "FOOTER_TEXT_TAG",
                        R.string.in_app_onboarding_friend_installment_tile_text
                    )
                    onboardingFragmentWithAnimation.arguments = bundle

                    onboardingFragmentWithAnimation
                }
                (pageListeners as SparseArray<Fragment>).put(position, fragment)
            }
            2 -> {
                fragment = OnboardingFragmentWithAnimation()
                val bundle = Bundle()
                bundle.putInt("ANIMATION_IDENTIFIER_TAG", R.raw.data03_android)
                bundle.putInt("FOOTER_HEADLINE_TAG", R.string.in_app_onboarding_cost_tile_headline)
                bundle.putInt("FOOTER_TEXT_TAG", R.string.in_app_onboarding_cost_tile_text)
                fragment.arguments = bundle
                (pageListeners as SparseArray<Fragment>).put(position, fragment)
            }
            3 -> {
                fragment = OnboardingFragmentWithAnimation()
                val bundle = Bundle()
                bundle.putInt("ANIMATION_IDENTIFIER_TAG", R.raw.data04_android)
                bundle.putInt("FOOTER_HEADLINE_TAG", R.string.in_app_onboarding_forecast_tile_headline)
                bundle.putInt("FOOTER_TEXT_TAG", R.string.in_app_onboarding_forecast_tile_text)
                fragment.arguments = bundle
                (pageListeners as SparseArray<Fragment>).put(position, fragment)
            }
            else -> {
                fragment = OnboardingFragmentWithAnimation()
                val bundle = Bundle()
                bundle.putInt("ANIMATION_IDENTIFIER_TAG", R.raw.data05_android)
                bundle.putInt("FOOTER_HEADLINE_TAG", R.string.in_app_onboarding_monthly_forecast_tile_headline)
                bundle.putInt("FOOTER_TEXT_TAG", R.string.in_app_onboarding_monthly_forecast_tile_text)
                fragment.arguments = bundle
                (pageListeners as SparseArray<Fragment>).put(position, fragment)
            }
        }

        // The instance handed to the pager is the same one registered in pageListeners.
        return fragment
    }
}
