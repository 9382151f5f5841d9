/*
 * Wraps optional ParcelableMarker arguments in a Parcelable FragmentScreen whose createFragment
 * returns a new LoginMethodFragment on every call. writeToParcel and CREATOR.createFromParcel must
 * stay in step: an int marker comes first, and the arguments follow only when it is non-zero.
 */
package app.navigation4

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.loginmethod.LoginMethodFragment
import ui.event.ParcelableMarker

class LoginMethodScreen(
        private val arguments: ParcelableMarker? = null
) : FragmentScreen() {

    override fun getArguments(): Parcelable? = arguments

    override fun createFragment(): ViewModelFragment<*, *, *, *> {
        return LoginMethodFragment()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        arguments?.apply {
            // The 1 or 0 tells createFromParcel whether argument data follows. Without it, a null
            // could not be told apart when reading back.
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is LoginMethodScreen && arguments == other.arguments
    }

    override fun hashCode(): Int {
        // hashCode on the nullable arguments gives 0 for null, which fits equals treating two
        // screens without arguments as equal.
        return arguments.hashCode()
    }

    override fun toString(): String {
        return "LoginMethodScreen(arguments=$arguments)"
    }

    companion object CREATOR : Parcelable.Creator<LoginMethodScreen> {
        override fun createFromParcel(parcel: Parcel): LoginMethodScreen {

            return LoginMethodScreen(if (parcel.readInt() != 0) ParcelableMarker.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<LoginMethodScreen?> {
            return arrayOfNulls(size)
        }
    }
}
