/*
 * Declares two no-argument callbacks that an implementing class must provide.
 */
package app.onboarding

interface ActionListener {
    fun onConfirm2()

    fun onCancel2()
}
