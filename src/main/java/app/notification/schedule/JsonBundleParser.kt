/*
 * Turns a flat JSON object into a PersistableBundle, putting each string, boolean and number under
 * its own key.
 */
package app.notification.schedule

import android.os.PersistableBundle
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

class JsonBundleParser {

    fun jsonToBundle(string: String): PersistableBundle {
        val type = object : TypeToken<Map<String, JsonElement>>() {}.type
        val map: Map<String, JsonElement> = Gson().fromJson(string, type)

        val bundle = PersistableBundle()
        for (k in map) {
            val value = k.value
            // Whole JSON numbers become Int, or Long when too large for Int; others become Double.
            // Arrays, objects and nulls reach the else branch and throw.
            when {
                value is JsonPrimitive && value.isString -> bundle.putString(k.key, value.asString)
                value is JsonPrimitive && value.isBoolean -> bundle.putBoolean(k.key, value.asBoolean)
                value is JsonPrimitive && value.isNumber -> putNumber(bundle, k.key, value.asString)
                else -> {
                    // One unsupported value aborts the whole conversion, so no partial bundle is
                    // returned.
                    throw UnsupportedOperationException("Not yet supported value Type")
                }

            }
        }
        return bundle
    }

    private fun putNumber(bundle: PersistableBundle, key: String, raw: String) {
        // raw is the number's JSON text: "12" becomes Int 12, "3000000000" becomes Long, "1.5" or
        // "1e3" become Double, and a whole number beyond Long range also falls back to Double.
        val whole = if (raw.any { it == '.' || it == 'e' || it == 'E' }) null else raw.toLongOrNull()
        when {
            whole == null -> bundle.putDouble(key, raw.toDouble())
            // Int wins whenever the value fits, so readers must use getInt for small whole
            // numbers.
            whole >= Int.MIN_VALUE && whole <= Int.MAX_VALUE -> bundle.putInt(key, whole.toInt())
            else -> bundle.putLong(key, whole)
        }
    }
}
