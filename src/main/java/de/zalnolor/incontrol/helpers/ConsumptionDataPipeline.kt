/*
 * Holds a consumption data filter together with a consumption interpolator.
 */
package de.zalnolor.incontrol.helpers

class ConsumptionDataPipeline(
        val monthlyConsumptionDataFilter: ConsumptionDataFilter,
        val consumptionDataToDataSeriesConverter: ConsumptionInterpolator
)
