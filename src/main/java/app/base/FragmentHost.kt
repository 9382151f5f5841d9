/*
 * Contract for a component that can attach a given Fragment.
 */
package app.base

import androidx.fragment.app.Fragment

interface FragmentHost {
    fun attachFragment(fragment: Fragment)
}
