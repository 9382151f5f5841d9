package com.dorledor.dabirva

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import diff.a_2

/**
 * Builds a differ whose list updates are dispatched to `adapter` via its notify methods.
 */
class ItemsDifferInitializer(private val adapter: Dabirva) : () -> AsyncListDiffer<*> {
    override operator fun invoke(): AsyncListDiffer<*> {
        val updateCallback = AdapterListUpdateCallback(adapter)

        val diffCallback = a_2()

        // Without an executor of the adapter, build() falls back to the shared diff thread pool
        val builder = AsyncDifferConfig.Builder(diffCallback)
        // The executor is applied only when the adapter provides one.
        adapter.d_4?.let { builder.setBackgroundThreadExecutor(it) }
        val config = builder.build()

        return AsyncListDiffer(updateCallback, config)
    }
}
