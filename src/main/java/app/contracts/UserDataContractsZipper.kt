/*
 * Unwraps both optionals into a pair. A missing session becomes null and missing contracts become
 * an empty list, and ReadingsNeededMapper answers false for either.
 */
package app.contracts

import app.contracts2.Contract
import app.contracts2.UserContracts
import io.reactivex.functions.BiFunction
import java.util.Optional

object UserDataContractsZipper : BiFunction<Optional<UserContracts>, Optional<List<Contract>>, Pair<UserContracts?, List<Contract>>> {
    override fun apply(userData: Optional<UserContracts>, contracts: Optional<List<Contract>>) =
        Pair(userData.orElse(null), contracts.orElse(emptyList()))
}
