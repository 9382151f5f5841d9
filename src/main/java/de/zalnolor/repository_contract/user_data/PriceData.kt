package de.zalnolor.repository_contract.user_data

import androidx.annotation.Keep

import org.threeten.bp.LocalDateTime

/**
 * Actual price information as they can be found in the contract both in written form and as time series
 *
 * @param dateFrom               valid since
 * @param dateTo                 valid until
 * @param workingPriceInEuro     price per kwh
 * @param workingPriceInEuroNt   price per kwh nt
 * @param basePriceInEuro        according to time period
 * @param basePriceNote          note for base price
 * @param workingPriceNote       note for working price
 * @param workingPriceNtNote     note for working price nt
 * @param isPriceAdjustment      Flag that marks this as a price adjustment
 */
@Keep
data class PriceData(
    val dateFrom: LocalDateTime?,
    val dateTo: LocalDateTime?,
    val workingPriceInEuro: Double,
    val workingPriceInEuroNt: Double?,
    val basePriceInEuro: Double,
    val basePriceNote: String?,
    val workingPriceNote: String?,
    val workingPriceNtNote: String?,
    val isPriceAdjustment: Boolean,
) {
    // Compares dateTo against the current time on every access
    val isNotEnded: Boolean
        get() = dateTo != null && dateTo.isAfter(LocalDateTime.now()) && dateFrom != null

    /**
     * The empty companion object lets extension functions be called as PriceData.name(...) without
     * an instance.
     */
    companion object
}
