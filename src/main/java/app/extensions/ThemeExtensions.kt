@file:JvmName("ThemeExtensions")

package app.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

/**
 * The theme's value of [attr], with references resolved; type TYPE_NULL when the theme has none.
 */
fun Resources.Theme.resolveThemeAttribute(attr: Int): TypedValue =
    TypedValue().also { resolveAttribute(attr, it, true) }

/**
 * The typeface the theme gives [attr]: a font resource, else a font family name; null when the
 * theme names none.
 */
fun Context.resolveFont(attr: Int): Typeface? {
    val value = theme.resolveThemeAttribute(attr)
    return when {
        value.type == TypedValue.TYPE_NULL -> null
        value.resourceId != 0 && (value.type != TypedValue.TYPE_STRING ||
            resources.getResourceTypeName(value.resourceId) == "font") -> ResourcesCompat.getFont(this, value.resourceId)
        value.string != null -> Typeface.create(value.string.toString(), Typeface.NORMAL)
        else -> ResourcesCompat.getFont(this, value.resourceId)
    }
}

/** Tints the image with one colour for every state. */
fun ImageView.setTintColor(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
