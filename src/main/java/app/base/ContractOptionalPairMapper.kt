/*
 * BiFunction that combines an Optional contract and an Optional DalmeZoState into one Kotlin pair
 * of nullable values.
 */
package app.base

import app.contracts2.Contract
import app.util.DateTimeUtils
import de.zalnolor.repository_contract.user_data.DalmeZoState
import io.reactivex.functions.BiFunction
import java.util.Optional
import kotlin.Pair

object ContractOptionalPairMapper :
    BiFunction<Optional<Contract>, Optional<DalmeZoState>, Pair<Contract?, DalmeZoState?>> {
    /**
     * Each side is unwrapped independently, so either element, or both, may be null.
     */
    override fun apply(
        contractOpt: Optional<Contract>,
        activeWelcomeStatusOpt: Optional<DalmeZoState>
    ) =
        Pair(
            DateTimeUtils.nullIfEmpty(contractOpt),
            DateTimeUtils.nullIfEmpty(activeWelcomeStatusOpt)
        )
}
