/*
 * Wraps required OnboardingArguments in a Parcelable FragmentScreen whose createFragment returns a
 * new OnboardingFragment on every call. Unlike the sibling screens, it parcels the arguments with
 * writeParcelable and readParcelable, which store the class name ahead of the fields.
 */
package app.navigation4

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.onboarding.OnboardingFragment
import app.onboarding.OnboardingArguments

class OnboardingScreen(
        private val arguments: OnboardingArguments
) : FragmentScreen() {

    override fun getArguments(): Parcelable? = arguments

    override fun createFragment(): ViewModelFragment<*, *, *, *> {
        return OnboardingFragment()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The caller's flags are passed through here, where the other screens pass 0.
        parcel.writeParcelable(arguments, flags)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is OnboardingScreen && arguments == other.arguments
    }

    override fun hashCode(): Int {
        return arguments.hashCode()
    }

    override fun toString(): String {
        return "OnboardingScreen(arguments=$arguments)"
    }

    companion object CREATOR : Parcelable.Creator<OnboardingScreen> {
        override fun createFromParcel(parcel: Parcel): OnboardingScreen {

            // The arguments' class loader resolves the stored class name. The !! throws if the
            // parcel held null, because the constructor accepts only non-null arguments.
            return OnboardingScreen(parcel.readParcelable<OnboardingArguments>(OnboardingArguments::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<OnboardingScreen?> {
            return arrayOfNulls(size)
        }
    }
}
