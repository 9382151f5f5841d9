/*
 * View contract that extends ErrorHandlerProvider and adds the ability to show its main content.
 */
package app.base

interface HomeView : ErrorHandlerProvider {
    fun showContent()
}
