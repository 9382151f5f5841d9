/*
 * Optional scale price bounds and price data list, each defaulting to null.
 */
package de.zalnolor.repository_contract.user_data

import androidx.annotation.Keep

@Keep
data class PriceDataScale(
    val scalePriceFrom: Double? = null,
    val scalePriceUpTo: Double? = null,
    val priceData: List<PriceData>? = null
)
