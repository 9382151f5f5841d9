/*
 * Persists and shows account data, but only when no error was passed and the information carries
 * account data; otherwise it does nothing. The title's second argument is true while the data
 * repository is not offline.
 */
package de.zalnolor.incontrol.application

import app.base.MainReceiver
import de.zalnolor.repository_contract.accounts.AccountDataInformation

class SaveAccountDataAndUpdateTitle(private val receiver: MainReceiver) : (AccountDataInformation?, Throwable?) -> Unit {
    override fun invoke(information: AccountDataInformation?, e: Throwable?) {
        val accountData = information?.accountData
        if (e == null && accountData != null) {
            receiver.preferencesRepository.saveAccountData(accountData).subscribe()
            receiver.view.updateTitle(accountData, !receiver.dataRepository.isOffline())
        }
    }
}
