package app.navigation4

import android.os.Parcelable
import app.navigation.FragmentKey

/**
 * A screen of the entry flow shown as a fragment, with the arguments its fragment starts with.
 */
abstract class FragmentScreen : FragmentKey(), NavigationKey {

    abstract fun getArguments(): Parcelable?
}
