package app.base

import app.contracts2.Contract
import app.functions.o_2
import java.util.Optional

object PresentOptionalFilter : o_2<Optional<Contract>> {
    /**
     * Passes only non-empty Optionals, so empty results are dropped.
     */
    override fun test(t: Optional<Contract>): Boolean {
        return t.isPresent
    }
}
