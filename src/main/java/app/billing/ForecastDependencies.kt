/*
 * Groups the repositories and helpers that ForecastFunction reaches through one constructor
 * argument, including the meter-reading age calculator and the offline reading count.
 */
package app.billing

import app.dates.DaysSinceCalculator
import app.demomode.DemoModeViewDataProvider
import app.repository.BillingRepository
import app.repository.TelviVikRepository
import app.repository2.OfflineReadingRepository

class ForecastDependencies(
    val extrapolatedConsumptionAndCostRepository: TelviVikRepository,
    val billingRepository: BillingRepository,
    val lastRefreshedCalculator: DaysSinceCalculator,
    val offlineMeterReadingFetcher: OfflineReadingRepository,
    val demoModeInteractor: DemoModeViewDataProvider
)
