package app.navigation4

import android.os.Parcelable
import app.factory.AccountActivationFragmentArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragment
import kotlinx.parcelize.Parcelize

/**
 * Screen entry of the entry flow for AccountActivationFragment: the logged-in user waits for the
 * account's e-mail confirmation. The arguments are required.
 */
@Parcelize
internal data class AccountActivationScreen(
    private val arguments: AccountActivationFragmentArguments
) : FragmentScreen() {

    override fun getArguments(): Parcelable = arguments

    override fun createFragment(): ViewModelFragment<*, *, *, *> = AccountActivationFragment()
}
