package costs

import org.threeten.bp.LocalDate

/**
 * Predicted cost of one period; the consumption is given in kWh or in cubic metres.
 */
interface ConsumptionCost {
    val startDate: LocalDate
    val endDate: LocalDate
    val totalCostInEuro: Double
    val totalConsumptionInKwh: Double?
    val totalConsumptionInCubicMetres: Double?
    val basePriceCostInEuro: Double
}
