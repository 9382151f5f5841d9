/*
 * An onboarding event carrying a request code, compared by value as a data class.
 */
package onboarding

data class StartOnboardingEvent(val requestCode: Int) : OnboardingEvent()
