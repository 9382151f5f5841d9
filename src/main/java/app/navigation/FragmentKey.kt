package app.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A backstack key that shows a fragment. The fragment is added under the key's tag, so equal keys
 * find the same fragment again.
 */
abstract class FragmentKey : Parcelable {

    open fun getFragmentTag(): String = toString()

    abstract fun createFragment(): Fragment
}
