/*
 * Carries a logged-in username and a new-account flag as a Parcelable, writing the string and then
 * the flag as an int of 1 or 0, and reading both back in that same order.
 */
package app.factory

import android.os.Parcel
import android.os.Parcelable

internal data class AccountActivationFragmentArguments(
        val loggedInUsername: String,
        val isNewAccount: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(loggedInUsername)
        p.writeInt(if (isNewAccount) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AccountActivationFragmentArguments> {
        override fun createFromParcel(p: Parcel) : AccountActivationFragmentArguments {
            // Reads must follow writeToParcel's order, and the !! makes a null username string
            // fail here.
            return AccountActivationFragmentArguments(
                    p.readString()!!,
                    p.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountActivationFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }
}
