/*
 * Unwraps an optional list of contracts for an RxJava map, giving an empty list when the Optional
 * is empty.
 */
package app.menu

import app.contracts2.Contract
import io.reactivex.functions.Function
import java.util.Optional

object OptionalToListMapper : Function<Optional<List<Contract>>, List<Contract>> {
    override fun apply(
        optionalUnsupportedContractList: Optional<List<Contract>>
    ): List<Contract> = optionalUnsupportedContractList.orElse(emptyList())
}
