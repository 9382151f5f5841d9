package de.zalnolor.incontrol.application.login

/**
 * Activity to present the login screen
 */
class LoginActivity : BaseLoginActivity()
