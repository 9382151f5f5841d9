/*
 * Shows one tour page with an animation and pushes its footer headline and text to the parent
 * fragment. The animation resource and both footer string ids come from the arguments, with
 * built-in defaults. The animation is set in onViewCreated and is played at most once per fragment
 * instance: either on resume or when the pager reports the page as shown. The animationStarted
 * flag guards both paths. The binding is valid only between onCreateView and onDestroyView.
 */
package de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.AbstractLottieBinding as FragmentOnboardingWithAnimationBinding
import de.zalnolor.incontrol.R
import app.onboarding2.SizeListener as OnboardingFooter
import app.onboarding2.PageShownListener

class OnboardingFragmentWithAnimation : Fragment(), PageShownListener {

    private var binding: FragmentOnboardingWithAnimationBinding? = null
    /**
     * Not reset in onDestroyView, so a view recreated for the same instance gets its animation set
     * but is not played again.
     */
    private var animationStarted = false
    private var animationResId = R.raw.data01_android
    private var footerHeadlineResId = R.string.in_app_onboarding_thumb_tile_headline
    private var footerTextResId = R.string.in_app_onboarding_thumb_tile_text

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingWithAnimationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Each resume sends this page's strings to the parent, so the footer shows the text of
     * whichever page resumed last. The parent must implement SizeListener.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as OnboardingFooter).onSizeChanged(footerHeadlineResId, footerTextResId)

        if (!animationStarted) {
            binding!!.animation.playAnimation()
            animationStarted = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys missing from the arguments fall back to the defaults, and without arguments the
        // field defaults stay in place.
        arguments?.let {
            animationResId =
                it.getInt(BUNDLE_ANIMATION_IDENTIFIER, R.raw.data01_android)
            footerHeadlineResId =
                it.getInt(
                    BUNDLE_FOOTER_HEADLINE,
                    R.string.in_app_onboarding_thumb_tile_headline
                )
            footerTextResId = it.getInt(
                BUNDLE_FOOTER_TEXT,
                R.string.in_app_onboarding_thumb_tile_text
            )
        }

        // This must come after the arguments are read, or the default animation would be used.
        binding!!.animation.setAnimation(animationResId)
    }

    /**
     * It may run before onResume. It needs the view to exist, because binding is dereferenced with
     * !!.
     */
    override fun onPageShown() {
        if (!animationStarted) {
            binding!!.animation.playAnimation()
            animationStarted = true
        }
    }

    companion object {
        const val BUNDLE_ANIMATION_IDENTIFIER: String = "ANIMATION_IDENTIFIER_TAG"
        const val BUNDLE_FOOTER_HEADLINE: String = "FOOTER_HEADLINE_TAG"
        const val BUNDLE_FOOTER_TEXT: String = "FOOTER_TEXT_TAG"
    }

}
