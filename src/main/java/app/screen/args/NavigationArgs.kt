package app.screen.args

/**
 * Marker class for the arguments that a screen can receive.
 */
abstract class NavigationArgs
