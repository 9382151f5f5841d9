package app.navigation4

import android.os.Parcelable
import app.login.LoginArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.login.LoginFragment
import kotlinx.parcelize.Parcelize

/**
 * Screen entry of the entry flow for LoginFragment, the e-mail and password login the flow returns
 * to once a customer account was registered. Its arguments are the empty LoginArguments.
 */
@Parcelize
class HomeScreen : FragmentScreen() {

    override fun getArguments(): Parcelable = LoginArguments()

    override fun createFragment(): ViewModelFragment<*, *, *, *> = LoginFragment()

    override fun equals(other: Any?): Boolean = other is HomeScreen

    override fun hashCode(): Int = HomeScreen::class.hashCode()

    override fun toString(): String = "HomeScreen()"
}
