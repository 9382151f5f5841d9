/*
 * Sends an error from the wizard flow to the receiver's view. A NewerMeterReadingStoredException
 * only shows progress, and any other throwable is wrapped in an ApiEvent for handleEvent.
 */
package app.wizard

import app.functions.ThrowingConsumer
import de.zalnolor.incontrol.application.syvivo.profile.activity.NewerMeterReadingStoredException
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.data.events.ApiEvent
import java.io.Serializable

class ErrorConsumer<T>(val receiver: SyncFinishedReceiver) : ThrowingConsumer<T> {
    public override fun accept(throwable: T) {
        // A T that is not a Throwable makes this cast throw ClassCastException. After the cast,
        // throwable is smart-cast for the checks below.
        throwable as Throwable
        if (throwable is NewerMeterReadingStoredException) {
            receiver.view.showProgress()
        } else {
            receiver.view.handleEvent(ApiEvent<Serializable, ApiResponse>(throwable))
        }
    }
}
