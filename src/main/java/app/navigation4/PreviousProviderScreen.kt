/*
 * Wraps required PreviousProviderFragmentArguments in a Parcelable FragmentScreen whose
 * createFragment returns a new PreviousProviderFragment on every call. The parcel holds only the
 * fields of the arguments, with no presence marker or class name, because the arguments can never
 * be null and the type is fixed.
 */
package app.navigation4

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment
import provider.PreviousProviderFragmentArguments
import kotlinx.parcelize.parcelableCreator

class PreviousProviderScreen(
        private val arguments: PreviousProviderFragmentArguments
) : FragmentScreen() {

    override fun getArguments(): Parcelable {
        return arguments
    }

    override fun createFragment(): ViewModelFragment<*, *, *, *> {
        return PreviousProviderFragment()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the fields with flags 0; createFromParcel must read them through the same
        // arguments type.
        arguments.writeToParcel(parcel, 0)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is PreviousProviderScreen && arguments == other.arguments
    }

    override fun hashCode(): Int {
        return arguments.hashCode()
    }

    override fun toString(): String {
        return "PreviousProviderScreen(arguments=$arguments)"
    }

    companion object CREATOR : Parcelable.Creator<PreviousProviderScreen> {
        override fun createFromParcel(parcel: Parcel): PreviousProviderScreen {

            // parcelableCreator finds the CREATOR of the arguments class, which consumes exactly
            // the fields written above; a different type here would misread the parcel.
            return PreviousProviderScreen(parcelableCreator<PreviousProviderFragmentArguments>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PreviousProviderScreen?> {
            return arrayOfNulls(size)
        }
    }
}
