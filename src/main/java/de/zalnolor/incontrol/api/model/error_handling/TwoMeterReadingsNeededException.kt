/*
 * Argument exception with no message whose instances all compare equal and share one hash code.
 */
package de.zalnolor.incontrol.api.model.error_handling

class TwoMeterReadingsNeededException: IllegalArgumentException() {
    override fun equals(other: Any?): Boolean {
        return other is TwoMeterReadingsNeededException
    }

    override fun hashCode(): Int {
        return TwoMeterReadingsNeededException::class.java.hashCode()
    }
}
