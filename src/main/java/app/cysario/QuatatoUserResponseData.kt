package app.cysario

import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType
import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationAsset

/**
 * Quatato response data model.
 *
 * It holds the Quatato instance, the interaction path, the optional
 * optimization asset and the type of the next best action.
 */
data class QuatatoUserResponseData(
    val one: com.quatato.QuatatoClient,
    val interactionPath: String,
    val optimizationAsset: OptimizationAsset?,
    val nextBestActionType: NextBestActionType
)
