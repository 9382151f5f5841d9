/*
 * Icon resolver that always returns null, so a chain moves on.
 */
package app.config

import android.content.Context

object NullIconResolver : ContextIntSupplier {
    override fun resolveInt(context: Context?): Int? {
        return null
    }
}
