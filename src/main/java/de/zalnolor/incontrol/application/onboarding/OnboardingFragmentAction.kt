/*
 * Start-up choices for onboarding, each handled in OnboardingFragmentViewModel.initialize.
 */
package de.zalnolor.incontrol.application.onboarding

enum class OnboardingFragmentAction
{
   DEFAULT,
   START_REGISTRATION,
   SHOW_MEK_ACCOUNT_DELETED_DIALOG
}
