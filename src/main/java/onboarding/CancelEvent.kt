/*
 * A data-free OnboardingEvent that ProviderSetupRunnable posts after logout.
 */
package onboarding

object CancelEvent : OnboardingEvent()
