/*
 * Lets a fragment be iterated in for-loops through a ParentFragmentIterator started from that
 * fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import de.zalnolor.incontrol.common_ui.util.ParentFragmentIterator

class FragmentChildren(val fragment: Fragment) : Iterable<Fragment> {
    override fun iterator() = ParentFragmentIterator(fragment)
}
