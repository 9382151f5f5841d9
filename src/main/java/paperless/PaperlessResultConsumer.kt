package paperless

import android.content.Intent

import app.notify.LoginCallbacks

import io.reactivex.functions.Action

/**
 * Runs once paperless communication is activated: the screen confirms it for the e-mail address
 * that the suggestion dialog returned under "key.emailAddress", or for an empty one when the
 * result carried none.
 */
class PaperlessResultConsumer(
    private val result: Intent?,
    private val callbacks: LoginCallbacks
) : Action {
    override fun run() {
        callbacks.onEmailChanged(result?.getStringExtra("key.emailAddress") ?: "")
    }
}
