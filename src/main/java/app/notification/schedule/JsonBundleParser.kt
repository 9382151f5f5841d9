package app.notification.schedule

import android.os.PersistableBundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonBundleParser {

    fun jsonToBundle(string: String): PersistableBundle {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val map: Map<String, Any> = Gson().fromJson(string, type)

        val bundle = PersistableBundle()
        for (k in map) {
            val value = k.value
            // Gson turns every JSON number into a Double here, so 5 becomes 5.0. Booleans, arrays,
            // objects and nulls reach the else branch and throw.
            when (value) {
                is String -> bundle.putString(k.key, value)
                is Int -> bundle.putInt(k.key, value)
                is Double -> bundle.putDouble(k.key, value)
                is Long -> bundle.putLong(k.key, value)
                else -> {
                    throw UnsupportedOperationException("Not yet supported value Type")
                }

            }
        }
        return bundle
    }
}
