/*
 * Tour-level navigation actions; the hosting activity receives page changes through
 * onPageNavigated.
 */
package app.onboarding2

interface OnboardingTourNavigator {
    fun finishTour()
    fun onPageNavigated(currentPosition: Int)
    fun showNextStep()
    fun cancelTour()
}
