/*
 * Relays a validation failure to the wrapped callback unchanged. On success it casts the value,
 * fills a ConversationStoreProvider with client id, issuer, max age, leeway, nonce, current time
 * and organization read from the manager, then checks the decoded ID token against it. The wrapped
 * callback gets null when the check passes, or the thrown TokenValidationException when it fails.
 */
package auth3

import android.text.TextUtils
import callback.Callback
import com.auth0.android.Auth0Exception
import com.auth0.android.provider.TokenValidationException
import token.DecodedIdToken
import java.util.Date

class TokenValidatingCallback(val callback: Callback<Void?, Auth0Exception>, val manager: com.auth0.android.provider.d_2, val idToken: DecodedIdToken) : Callback<Any, TokenValidationException> {

    override fun onFailure(error: TokenValidationException) {
        callback.onFailure(error)
    }

    override fun onSuccess(value: Any) {
        val result = value as com.auth0.android.provider.e_2

        // Additional Verification
        val clientId = manager.i!!
        val issuer = manager.f.a.a
        val conversationStore = ConversationStoreProvider(clientId, issuer, result)

        val maxAge: String? = manager.c["max_age"]
        // An empty or missing max_age leaves maxAge at the store's own default.
        if (!TextUtils.isEmpty(maxAge)) {
            conversationStore.maxAge = maxAge!!.toInt()
        }
        conversationStore.leeway = manager.h

        val nonce: String? = manager.c["nonce"] as String?
        conversationStore.nonce = nonce

        val now = System.currentTimeMillis()
        conversationStore.now = Date(now)
        val organizationId: String? = manager.c["organization"] as String?
        conversationStore.organizationId = organizationId
        try {
            com.auth0.android.provider.b_2().a(idToken, conversationStore)
            // Success carries null because the wrapped callback's result type is Void?.
            callback.onSuccess(null)
        } catch (exception: TokenValidationException) {
            callback.onFailure(exception)
        }
    }
}
