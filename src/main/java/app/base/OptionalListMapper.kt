/*
 * Unwraps an Optional contract list, substituting an empty list when it is absent.
 */
package app.base

import app.contracts2.Contract
import io.reactivex.functions.Function
import java.util.Optional

object OptionalListMapper : Function<Optional<List<Contract>>, List<Contract>> {
    override fun apply(listWrapper: Optional<List<Contract>>) =
        listWrapper.orElse(emptyList())
}
