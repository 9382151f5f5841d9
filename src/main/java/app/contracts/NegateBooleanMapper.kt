/*
 * Inverts a boolean, turning an isEmpty result into a found flag.
 */
package app.contracts

import io.reactivex.functions.Function

object NegateBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(noContractWithNeededReadings: Boolean) = !noContractWithNeededReadings
}
