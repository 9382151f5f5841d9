/*
 * A value that renders itself as display text, given a Context.
 */
package contract.info

import android.content.Context

interface DisplayEntry {
    fun getEntryDisplayValue(context: Context) : CharSequence
}
