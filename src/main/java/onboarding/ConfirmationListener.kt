/*
 * A callback pair for a confirm or a cancel choice.
 */
package onboarding

interface ConfirmationListener{
    fun onConfirm()
    fun onCancel()
}
