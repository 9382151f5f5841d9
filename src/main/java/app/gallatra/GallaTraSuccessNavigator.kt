/*
 * Callback contract the success screen uses to leave by going back.
 */
package app.gallatra

interface GallaTraSuccessNavigator {
    fun navigateBack()
}
