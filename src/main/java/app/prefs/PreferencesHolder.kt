/*
 * Process-wide mutable slot for SharedPreferences, which stays null until some code assigns it.
 */
package app.prefs

import android.content.SharedPreferences

object PreferencesHolder {
    var preferences: SharedPreferences? = null
}
