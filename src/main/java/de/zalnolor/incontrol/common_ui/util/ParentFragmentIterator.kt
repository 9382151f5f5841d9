/*
 * Walks up the fragment hierarchy from a start fragment, returning each parent in turn until one
 * has no parent.
 */
package de.zalnolor.incontrol.common_ui.util

import androidx.fragment.app.Fragment

class ParentFragmentIterator(start: Fragment) : Iterator<Fragment> {

    private var current = start

    override fun hasNext(): Boolean {
        return current.parentFragment != null
    }

    override fun next(): Fragment {
        current = current.requireParentFragment()
        return current
    }
}
