/*
 * Declares lookups of plain and formatted string resources by id.
 */
package app.resources

import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes resId: Int): String
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String
}
