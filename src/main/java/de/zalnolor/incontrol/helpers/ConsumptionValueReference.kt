package de.zalnolor.incontrol.helpers

import kotlin.jvm.internal.PropertyReference1Impl
import telvivik.TelviVikResult

/**
 * get casts its receiver, so any receiver other than TelviVikResult throws ClassCastException.
 */
object ConsumptionValueReference : PropertyReference1Impl(TelviVikResult::class.java, "value", "getValue()D", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TelviVikResult).value
    }
}
