/*
 * Receives a new width and height as integers when a size changes.
 */
package app.onboarding2

interface SizeListener {
    fun onSizeChanged(width: Int, height: Int)
}
