package app.onboarding

/**
 * Every field is optional: by default no type, no message and autoHide off.
 */
data class ShowStateMessage(val type: OnboardingStateStatus? = null, val message: String? = null, val autoHide: Boolean = false) : ScreenAction()
