/*
 * Pairs the Adjust app token, which may be null, with the target environment.
 */
package app.cysario

import de.zalnolor.incontrol.tracking.AdjustEnvironment

data class AdjustConfigData(
    val appToken: String?,
    val environment: AdjustEnvironment
)
