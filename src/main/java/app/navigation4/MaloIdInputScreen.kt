/*
 * Wraps required MaloIdInputArguments in a Parcelable FragmentScreen whose createFragment returns
 * a new MaloIdInputFragment on every call. The arguments are never null, so writeToParcel writes
 * their fields directly without a presence marker. createFromParcel rebuilds them with the CREATOR
 * that parcelableCreator looks up for the arguments class.
 */
package app.navigation4

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragment
import app.weldeno.MaloIdInputFragmentArguments as MaloIdInputArguments
import kotlinx.parcelize.parcelableCreator

class MaloIdInputScreen(
    private val arguments: MaloIdInputArguments
) : FragmentScreen() {

    override fun getArguments(): Parcelable {
        return arguments
    }

    override fun createFragment(): ViewModelFragment<*, *, *, *> {
        return MaloIdInputFragment()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags are passed as 0 and no class name is written, so the reader must already know the
        // type, which createFromParcel does.
        arguments.writeToParcel(parcel, 0)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is MaloIdInputScreen && arguments == other.arguments
    }

    override fun hashCode(): Int {
        return arguments.hashCode()
    }

    override fun toString(): String {
        return "MaloIdInputScreen(arguments=$arguments)"
    }

    companion object CREATOR : Parcelable.Creator<MaloIdInputScreen> {
        override fun createFromParcel(parcel: Parcel): MaloIdInputScreen {

            // Reads exactly what arguments.writeToParcel wrote; any extra value written ahead of
            // it would shift every field read here.
            return MaloIdInputScreen(parcelableCreator<MaloIdInputArguments>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MaloIdInputScreen?> {
            return arrayOfNulls(size)
        }
    }
}
