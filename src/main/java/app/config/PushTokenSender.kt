/*
 * Sends a push token to the interaction session and stores it in shared preferences, both through
 * a weakly held context. Failures are logged, not thrown. Init callbacks and the icon and color
 * resolvers are held as public fields.
 */
package app.config

import android.annotation.SuppressLint
import android.content.Context
import app.dorbelia.InteractionManager
import com.quatato.OneModes
import com.quatato.android.domain.systemcodes.MessagingCode
import com.quatato.QuatatoClient
import com.quatato.utils.QuatatoLogger
import java.lang.ref.WeakReference

class PushTokenSender(
    context: Context,
    @JvmField val apiInitStrategies: List<(Context) -> Unit>,
    @JvmField val iconResolver: ContextIntSupplier,
    @JvmField val colorResolver: ContextIntProvider
) {
    /**
     * Starts false, so sendPushToken returns without sending until a caller sets it.
     */
    @JvmField var enabled: Boolean = false
    /**
     * Weak, so this object doesn't keep the context alive; once it is cleared, sending and saving
     * reach their log calls instead.
     */
    @JvmField val contextRef = WeakReference(context)

    fun sendPushToken(token: String?) {
        val service = contextRef.get()?.let { QuatatoClient.f(it) }
        if (!enabled) return
        service?.run {
            if (token != null) {
                if (token.isEmpty()) {
                    QuatatoLogger.c("SendPushToken method: push token can't be null or empty")
                } else if (oneMode == OneModes.ADMIN_MODE && i.state != 2) {
                    QuatatoLogger.f(
                        QuatatoLogger.d,
                        "sendPushToken() can be used in User or Preview modes only"
                    )
                } else {
                    try {
                        InteractionManager.getInstance().session.sendPushToken(token)
                    } catch (e: Exception) {
                        QuatatoLogger.b(e, MessagingCode.ERROR_SENDING_PUSH_TOKEN_TO_ONE)
                    }
                }
                QuatatoLogger.g(QuatatoLogger.g, MessagingCode.TOKEN_SENT_TO_ONE)
                QuatatoLogger.f(QuatatoLogger.g, token)
            } else {
                // A null token makes the run block yield null, so the elvis below logs
                // SAVE_TOKEN_NULL_ONE, as it does when the service is missing.
                null
            }
        } ?: QuatatoLogger.d(MessagingCode.SAVE_TOKEN_NULL_ONE)
    }

    @SuppressLint("ApplySharedPref")
    fun saveToken(token: String?) {
        // A null token saves nothing and logs nothing.
        token?.let {
            contextRef.get()?.also {
                // commit writes synchronously; the ApplySharedPref suppression on this method
                // covers that.
                it.getSharedPreferences("quatato", 0)
                    ?.edit()
                    ?.putString("notification-token", token)
                    ?.commit()
                QuatatoLogger.g(QuatatoLogger.g, MessagingCode.TOKEN_SAVED_IN_PREFERENCES)
                QuatatoLogger.f(QuatatoLogger.g, token)
            } ?: QuatatoLogger.d(MessagingCode.CONTEXT_REQUIRED)
        }
    }
}
