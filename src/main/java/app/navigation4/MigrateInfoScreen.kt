/*
 * Wraps optional MigrateInfoArgs in a Parcelable FragmentScreen whose createFragment returns a new
 * MigrateInfoFragment on every call. The parcel layout is an int presence marker followed, only
 * when it is 1, by the fields of the arguments, and createFromParcel reads them back in that
 * order.
 */
package app.navigation4

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.migrateinfo.MigrateInfoFragment
import app.migrate.MigrateInfoArgs

class MigrateInfoScreen(
        private val arguments: MigrateInfoArgs? = null
) : FragmentScreen() {

    override fun getArguments(): Parcelable? = arguments

    override fun createFragment(): ViewModelFragment<*, *, *, *> {
        return MigrateInfoFragment()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        arguments?.apply {
            parcel.writeInt(1)
            // Writing the arguments after the marker lets createFromParcel call
            // MigrateInfoArgs.CREATOR only when the marker is non-zero.
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is MigrateInfoScreen && arguments == other.arguments
    }

    override fun hashCode(): Int {
        // hashCode returns 0 for null arguments, which matches equals treating two argument-less
        // screens as equal.
        return arguments.hashCode()
    }

    override fun toString(): String {
        return "MigrateInfoScreen(arguments=$arguments)"
    }

    companion object CREATOR : Parcelable.Creator<MigrateInfoScreen> {
        override fun createFromParcel(parcel: Parcel): MigrateInfoScreen {

            return MigrateInfoScreen(if (parcel.readInt() != 0) MigrateInfoArgs.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<MigrateInfoScreen?> {
            return arrayOfNulls(size)
        }
    }
}
