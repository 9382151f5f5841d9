/*
 * Shows the receiver's shared account-deleted message each time it is invoked.
 */
package de.zalnolor.incontrol.application

import app.base.MainReceiver

class ShowFriendAndCustomerAccountDeleted(private val receiver: MainReceiver) : () -> Unit {
    override fun invoke() {
        MainReceiver.showAccountDeleted(receiver)
    }
}
