/*
 * Turns each navigation event posted by SwitchContractViewModel into an action: customer-number
 * and close events go to the parent listener, a URL event opens an ACTION_VIEW intent, and an
 * error event shows a dialog through kwhappDialogActions. The parent is resolved in onViewCreated,
 * so no event may arrive before then, and first() throws NoSuchElementException when no parent
 * view model is a ContractEventListener.
 */
package de.zalnolor.incontrol.application.entry.switchcontract

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import app.navigation4.DialogLauncher
import app.navigation5.CloseScreen
import app.navigation5.ContractEventListener
import app.navigation5.NavigationEvent
import app.navigation5.OnAddCustomerContract
import app.navigation5.OpenYelloNewContractBrowser
import app.navigation5.ShowMekErrorDialog

class SwitchContractFragment :
    ViewModelFragment<Parcelable, ViewDataBinding, NavigationEvent, SwitchContractViewModel>(
        SwitchContractViewModel::class.java,
        R.layout.fragment_entry_switch_contract
    ) {

    /**
     * Public and lateinit, so it must be assigned from outside before a ShowMekErrorDialog event
     * is handled, or that branch throws.
     */
    lateinit var kwhappDialogActions: DialogLauncher

    private lateinit var parent: ContractEventListener

    override fun showItems(event: NavigationEvent) {
        // Events of any other type match no branch and are ignored.
        when (val navigationEvent = event as NavigationEvent) {
            is OnAddCustomerContract -> parent.onCustomerNumberSelected(navigationEvent.customerNumber)
            is OpenYelloNewContractBrowser -> {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(navigationEvent.url) }
                startActivity(browserIntent)
            }
            is CloseScreen -> parent.navigateToOnboardingAfterLogout()
            is ShowMekErrorDialog -> kwhappDialogActions.showErrorDialog(this, navigationEvent.requestCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // the first parent view model that listens for contract events
        parent =
            parentViewModels().filter { it is ContractEventListener }.first() as ContractEventListener
    }
}
