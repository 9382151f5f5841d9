/*
 * Callback that PageChangeCallback invokes when its page becomes selected.
 */
package app.onboarding2

interface PageShownListener {
    fun onPageShown()
}
