/*
 * Maps each place the add-meter-reading button can be tapped from to the tracking event reported
 * for that tap, returned by getEvent.
 */
package de.zalnolor.incontrol.common_ui.views.add_meterreading_button;

import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

public enum AddMeterReadingButtonTrackingContext {
	FORECAST_ERROR_FRIEND(KwhappFirebaseEvent.ForecastError_friend_addMeterReading_tap),
	FORECAST_ERROR_CUSTOMER(KwhappFirebaseEvent.ForecastError_customer_addMeterReading_tap),
	COST_SCREEN(KwhappFirebaseEvent.Costs_addMeterReading_tap),
	CONSUMPTION_SCREEN(KwhappFirebaseEvent.Consumption_addMeterReading_tap),
	METER_READING_LIST(KwhappFirebaseEvent.MeterReadings_add_tap),
	BILLING_PERIOD_TRANSITION(KwhappFirebaseEvent.SolroRa_addMeterReading_tap),
	/**
	 * INVOICING_COST and INVOICING_CONSUMPTION carry the same event, so the tracked tap does not
	 * tell these two screens apart.
	 */
	INVOICING_COST(KwhappFirebaseEvent.SolroRa_invoicingInProgress_addMeterReading_tap),
	INVOICING_CONSUMPTION(KwhappFirebaseEvent.SolroRa_invoicingInProgress_addMeterReading_tap);

	private final KwhappFirebaseEvent event;

	AddMeterReadingButtonTrackingContext(KwhappFirebaseEvent event) {
		this.event = event;
	}

	public KwhappFirebaseEvent getEvent() {
		return event;
	}
}
