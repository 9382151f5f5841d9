package costs

/**
 * Min, recommended and max end consumption, in percent.
 */
interface TotalEndConsumptionRecommendationDto {
    val consumptionMinPercent: Double
    val consumptionRecommendedPercent: Double
    val consumptionMaxPercent: Double
}
