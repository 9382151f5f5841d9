/*
 * Unwraps an Optional contract. Callers must drop empty Optionals first, because get throws on an
 * empty one.
 */
package app.base

import app.contracts2.Contract
import io.reactivex.functions.Function
import java.util.Optional

object ContractUnwrapper : Function<Optional<Contract>, Contract> {
    override fun apply(item: Optional<Contract>) = item.get()
}
