/*
 * Declares EmptyScreen as a DialogLauncher subclass that adds no members or overrides.
 */
package app.navigation4

class EmptyScreen : DialogLauncher()
