/*
 * Ignores the context and always yields the platform white color resource.
 */
package app.config

import android.content.Context

object WhiteColorResolver : ContextIntProvider {

    override fun resolveInt(context: Context?): Int {
        return android.R.color.white
    }
}
