/*
 * ThrowingRunnable that hides the receiver's wizard view content when run.
 */
package app.wizard

import app.functions.ThrowingRunnable

class ReloadRunnable(val receiver: SyncFinishedReceiver) : ThrowingRunnable {
    public override fun run() {
        receiver.view.hideContent()
    }
}
