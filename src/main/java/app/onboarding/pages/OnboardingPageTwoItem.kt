/*
 * Onboarding list item bound to the second onboarding page layout.
 */
package app.onboarding.pages

import app.base.TypeEqualityItem
import de.zalnolor.incontrol.R

class OnboardingPageTwoItem: TypeEqualityItem() {
    override val layoutId: Int get() = R.layout.item_onboarding_page_2
}
