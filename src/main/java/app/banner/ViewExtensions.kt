/*
 * View helpers that show or hide the soft keyboard through InputMethodManager, set a bundled font
 * on text views, clip a view to a rounded outline, and switch visibility between visible, gone and
 * invisible. Each function acts only on the view it is given and keeps no state.
 */
@file:JvmName("ViewExtensions")

package app.banner

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.RoundedOutlineProvider
import de.zalnolor.incontrol.R

fun hideKeyboard(view: View) {
  // Focus is cleared first, so the view no longer holds input when the keyboard closes.
  view.clearFocus()
  (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
    // The window token ties the hide request to this view's window; flags 0 adds no extra hide
    // conditions.
    hideSoftInputFromWindow(view.windowToken, 0)
  }
}

fun View.requestFocusAndOpenKeyboard() {
    requestFocus()

    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        showSoftInput(this@requestFocusAndOpenKeyboard, 1)
    }
}

fun applyBlackFont(view: TextView) {
    // In the layout editor preview isInEditMode is true, so the default typeface stays.
    if (!view.isInEditMode) {
        view.typeface = ResourcesCompat.getFont(view.context, R.font.kwhapp_black)
    }
}

fun setCornerRadius(view: View, cornerRadius: Float) {
  view.applyCornerRadius(cornerRadius)
}

fun View.applyCornerRadius(cornerRadius: Float) {
  // Any positive radius, such as 8f, clips the view to its rounded outline; 0f or a negative value
  // removes the outline and clipping.
  if (cornerRadius > 0) {
    outlineProvider = RoundedOutlineProvider(cornerRadius)
    clipToOutline = true
  } else {
    outlineProvider = null
    clipToOutline = false
  }
}

/**
 * Shows [text] in [textView], or hides the view when [text] is null or empty.
 */
fun setTextOrHide(
  textView: TextView,
  text: String?
) {
  if (text.isNullOrEmpty()) {
    textView.isGone = true
  } else {
    textView.text = text
    textView.isVisible = true
  }
}

/**
 * GONE frees the view's layout space, unlike setVisible below, which keeps it.
 */
fun View.setVisibleOrGone(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view, or makes it invisible while it keeps its place in the layout.
 */
fun View.setVisible(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
