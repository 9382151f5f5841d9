package autoclear

import androidx.fragment.app.Fragment
import de.zalnolor.incontrol.android_common.AutoClearedValue

/**
 * A fragment property that holds its value only while the fragment's view exists.
 */
fun <T : Any> autoCleared(fragment: Fragment): AutoClearedValue<T> = AutoClearedValue(fragment)
