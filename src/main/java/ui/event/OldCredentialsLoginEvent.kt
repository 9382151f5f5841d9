package ui.event

/**
 * The user chose to log in with the e-mail and password of the older app account instead of the
 * mEK; carries no data.
 */
object OldCredentialsLoginEvent : UiEvent()
