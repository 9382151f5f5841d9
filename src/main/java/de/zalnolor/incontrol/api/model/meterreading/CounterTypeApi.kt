/*
 * Two counter types; @Keep keeps the constant names intact under shrinking.
 */
package de.zalnolor.incontrol.api.model.meterreading

import androidx.annotation.Keep

@Keep
enum class CounterTypeApi {
    HT,
    NT,
}
