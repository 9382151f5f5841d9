package autoclear

import androidx.fragment.app.Fragment
import de.zalnolor.incontrol.android_common.AutoClearedValue

/**
 * A value of this fragment that is cleared whenever the fragment's view is destroyed.
 */
fun <T : Any> Fragment.autoCleared(fragment: Fragment = this): AutoClearedValue<T> = AutoClearedValue(fragment)
