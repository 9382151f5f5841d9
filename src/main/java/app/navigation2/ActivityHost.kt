/*
 * Exposes a screen name together with the activity that hosts it.
 */
package app.navigation2

import android.app.Activity

interface ActivityHost {
    val screenName:String
    val hostActivity: Activity
}
