/*
 * Handles a failed deletion. It logs any error other than IOException, and it refreshes the
 * receiver's data in every case.
 */
package de.zalnolor.incontrol.application

import app.base.MainReceiver
import logging.Logger
import java.io.IOException

class RefreshDataOnDeleteFriendAndCustomerAccountError(private val receiver: MainReceiver) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e !is IOException) Logger.error(e, "Failed to deleted friend and customer account")
        receiver.refreshData()
    }
}
