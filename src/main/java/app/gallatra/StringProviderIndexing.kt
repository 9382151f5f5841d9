package app.gallatra

import androidx.annotation.StringRes
import app.resources.StringProvider

/**
 * Reads a string resource by index, `stringResolver[R.string.x]`: the same as getString.
 */
operator fun StringProvider.get(@StringRes resId: Int): String = getString(resId)
