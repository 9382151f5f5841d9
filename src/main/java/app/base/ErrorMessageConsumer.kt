/*
 * Turns a stream error into an ActivationBuilder carrying a code, a German user message and the
 * number 5, then passes it to the presenter's error display. An API error keeps its own code and
 * status message, unless the code is "404", which gets a fixed can't-reach-server text. Any
 * IOException becomes code "500" with a no-internet text. Every other throwable becomes "500" with
 * a generic data-exchange error text.
 */
package app.base

import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import errors.ActivationBuilder
import io.reactivex.functions.Consumer
import java.io.IOException

class ErrorMessageConsumer(private val presenter: MainReceiver) :
    Consumer<Throwable> {
    override fun accept(exception: Throwable) =
        presenter.errorDisplay.onApiError(
            if (exception is ApiErrorException) {
                val apiError = exception.apiError
                // apiCode is compared as a string, so only the exact text "404" takes this branch.
                if (apiError.apiCode == "404") {
                    ActivationBuilder(
                        "404",
                        "Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es später nochmal.",
                        5
                    )
                } else {
                    // For example, an API error with code "401" passes "401" and its own
                    // statusMessage through unchanged.
                    ActivationBuilder(
                        apiError.apiCode, apiError.statusMessage,
                        5
                    )
                }
            } else if (exception is IOException) {
                // This branch is checked only after ApiErrorException, so an error that is both
                // types takes the API branch.
                ActivationBuilder(
                    "500", "Es besteht keine Verbindung zum Internet.",
                    5
                )
            } else {
                // This is the fallback for any other Throwable; its details never reach the user
                // message.
                ActivationBuilder(
                    "500",
                    "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal",
                    5
                )
            }
        )
}
