/*
 * A data-free OnboardingEvent declared as an object, so one shared instance.
 */
package onboarding

object ConfirmEvent : OnboardingEvent()
