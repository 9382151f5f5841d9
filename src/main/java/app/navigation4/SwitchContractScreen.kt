/*
 * Parcelable navigation screen that returns its SwitchContractArguments as the screen arguments
 * and creates a new SwitchContractFragment on every createFragment call.
 */
package app.navigation4

import app.navigation5.SwitchContractArguments
import de.zalnolor.incontrol.application.entry.switchcontract.SwitchContractFragment
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SwitchContractScreen(private val arguments: SwitchContractArguments) : FragmentScreen() {
    override fun getArguments(): android.os.Parcelable? = arguments

    override fun createFragment() = SwitchContractFragment()
}
