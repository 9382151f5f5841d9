/*
 * Stores each key with a local cross-selling type converted from the remote value, so it can serve
 * as the action passed to a map's forEach that fills targetMap.
 */
package app.mapping

import de.zalnolor.incontrol.api.model.campaign.RemoteCrossSellingType
import de.zalnolor.repository_contract.campaign.dto.CrossSellingType

import java.util.function.BiConsumer

class CrossSellingMapper(val targetMap: HashMap<String, CrossSellingType>)
    : BiConsumer<String, RemoteCrossSellingType> {
    override fun accept(key: String, value: RemoteCrossSellingType) {
        // Only electricity and gas keep their meaning; every other remote value becomes
        // NO_SELLING.
        val mappedType = when (value) {
            RemoteCrossSellingType.CROSS_SELL_ELECTRICITY -> CrossSellingType.CROSS_SELL_ELECTRICITY
            RemoteCrossSellingType.CROSS_SELL_GAS -> CrossSellingType.CROSS_SELL_GAS
            else -> CrossSellingType.NO_SELLING
        }
        // A key already present is overwritten with the new value.
        targetMap[key] = mappedType
    }
}
