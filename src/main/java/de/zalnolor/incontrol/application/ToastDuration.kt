/*
 * Pairs each duration with the matching Android Toast length constant.
 */
package de.zalnolor.incontrol.application

import android.widget.Toast

enum class ToastDuration(val androidValue: Int) {
    SHORT(Toast.LENGTH_SHORT),
    LONG(Toast.LENGTH_LONG);
}
