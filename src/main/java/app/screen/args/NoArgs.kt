package app.screen.args

/**
 * Symbolizes the absence of arguments for a screen
 */
object NoArgs : NavigationArgs()
