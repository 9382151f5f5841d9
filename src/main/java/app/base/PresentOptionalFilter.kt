/*
 * Lets through only contract Optionals that hold a value, so empty lookups are dropped from an Rx
 * stream.
 */
package app.base

import app.contracts2.Contract
import io.reactivex.functions.Predicate
import java.util.Optional

object PresentOptionalFilter : Predicate<Optional<Contract>> {
    override fun test(t: Optional<Contract>): Boolean {
        return t.isPresent
    }
}
