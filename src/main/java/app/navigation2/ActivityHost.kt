package app.navigation2

import android.app.Activity

/**
 * Implementers supply a display title and the Activity they host.
 */
interface ActivityHost {
    val title:String
    val activity2: Activity
}
