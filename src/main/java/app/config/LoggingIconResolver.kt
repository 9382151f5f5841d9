/*
 * Last icon resolver in a chain: it logs that the app icon can't be used and always returns null.
 */
package app.config

import android.content.Context
import com.quatato.android.domain.systemcodes.MessagingCode
import com.quatato.utils.QuatatoLogger

object LoggingIconResolver : ContextIntSupplier {
    override fun resolveInt(context: Context?): Int? {
        QuatatoLogger.d(MessagingCode.CANNOT_USE_APP_ICON);
        return null
    }
}
