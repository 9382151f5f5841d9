/*
 * Pairs the start-screen menu item with the active contract, turning an empty Optional into null,
 * which yields the Pair shape MenuItemConsumer accepts.
 */
package app.menu

import app.contracts2.Contract
import app.util.DateTimeUtils
import io.reactivex.functions.BiFunction
import de.zalnolor.incontrol.application.menu.MenuItem
import java.util.Optional

object StartScreenContractPairer :
    BiFunction<MenuItem, Optional<Contract>, Pair<MenuItem, Contract?>> {
    override fun apply(
        startScreen: MenuItem,
        activeContract: Optional<Contract>
    ): Pair<MenuItem, Contract?> = Pair(startScreen, DateTimeUtils.nullIfEmpty(activeContract))
}
