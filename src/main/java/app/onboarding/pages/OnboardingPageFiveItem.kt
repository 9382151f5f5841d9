/*
 * Onboarding list item bound to the fifth onboarding page layout.
 */
package app.onboarding.pages

import app.base.TypeEqualityItem
import de.zalnolor.incontrol.R

class OnboardingPageFiveItem: TypeEqualityItem() {
    override val layoutId: Int get() = R.layout.item_onboarding_page_5
}
