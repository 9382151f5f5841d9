/*
 * Holds a shared 12-hour session timeout, exposed to Java as a static field.
 */
package app.api2

import org.threeten.bp.Duration

object DurationDefaults {
    @JvmField
    val sessionTimeout: Duration = Duration.ofHours(12)
}
