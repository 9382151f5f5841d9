package app.navigation4

import android.os.Parcelable
import app.gallatra.GallaTraSuccessFragmentArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.contractmigrationsuccess.GallaTraSuccessFragment
import kotlinx.parcelize.Parcelize

/**
 * Screen entry of the entry flow for GallaTraSuccessFragment, the success screen after contracts
 * were migrated or a friend account was activated. The arguments pick its layout.
 */
@Parcelize
data class GallaTraSuccessScreen(
    private val arguments: GallaTraSuccessFragmentArguments
) : FragmentScreen() {

    override fun getArguments(): Parcelable = arguments

    override fun createFragment(): ViewModelFragment<*, *, *, *> = GallaTraSuccessFragment()
}
