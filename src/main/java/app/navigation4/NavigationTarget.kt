package app.navigation4

import androidx.fragment.app.Fragment
import app.navigation.FragmentKey
import de.zalnolor.incontrol.application.contractadded.ContractAddedFragment
import kotlinx.parcelize.Parcelize

/**
 * The screen shown in MainActivity after a contract was added from the settings: the
 * contract-added confirmation.
 */
@Parcelize
class NavigationTarget : FragmentKey() {

    override fun createFragment(): Fragment = ContractAddedFragment()
}
