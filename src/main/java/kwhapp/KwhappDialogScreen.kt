package kwhapp

import androidx.fragment.app.Fragment

/**
 * Opens the app's dialog screen from a fragment; the result comes back to the fragment under
 * requestCode.
 */
interface KwhappDialogScreen {
    fun openDialog(fragment: Fragment, requestCode: Int)
}
