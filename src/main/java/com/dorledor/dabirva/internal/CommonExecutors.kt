package com.dorledor.dabirva.internal

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors shared by all item adapters.
 */
object CommonExecutors {

    /** One background thread that works out the changes between item lists. */
    @JvmStatic
    val itemDiffing: Executor = Executors.newSingleThreadExecutor()
}
