package app.menu

import app.contracts2.Contract
import app.util.nullIfEmpty
import app.functions.c_2
import de.zalnolor.incontrol.application.menu.MenuItem
import java.util.Optional

object StartScreenContractPairer :
    c_2<MenuItem, Optional<Contract>, Pair<MenuItem, Contract?>> {
    override fun apply(
        startScreen: MenuItem,
        activeContract: Optional<Contract>
    ): Pair<MenuItem, Contract?> = Pair(startScreen, activeContract.nullIfEmpty())
}
