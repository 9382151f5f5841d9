package consumption

/** The predicted cost type, under the name its DTO imports. */
typealias ConsumptionCost = costs.ConsumptionCost
