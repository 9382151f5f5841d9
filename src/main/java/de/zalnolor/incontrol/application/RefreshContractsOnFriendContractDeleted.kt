/*
 * Asks the shared receiver to reload its contracts each time it is invoked.
 */
package de.zalnolor.incontrol.application

import app.base.MainReceiver

class RefreshContractsOnFriendContractDeleted(private val receiver: MainReceiver) : () -> Unit {
    override fun invoke() {
        receiver.refreshContracts()
    }
}
