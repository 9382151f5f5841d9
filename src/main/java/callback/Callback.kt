/*
 * Contravariant success/failure callback; failures must be Auth0Exception subtypes.
 */
package callback

import com.auth0.android.Auth0Exception

interface Callback<in T, in U : Auth0Exception> {

    fun onSuccess(result: T)

    fun onFailure(error: U)
}
