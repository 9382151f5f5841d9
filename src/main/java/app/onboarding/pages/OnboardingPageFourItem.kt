/*
 * Onboarding list item bound to the fourth onboarding page layout.
 */
package app.onboarding.pages

import app.base.TypeEqualityItem
import de.zalnolor.incontrol.R

class OnboardingPageFourItem: TypeEqualityItem() {
    override val layoutId: Int get() = R.layout.item_onboarding_page_4
}
