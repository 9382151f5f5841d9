package app.meterreadings.counterrecords

import app.meterreading3.MeterReadingBase

/**
 * Hands the reading with the values entered on the tiles to the host for saving
 */
data class NewMeterReadingEvent(val meterReading: MeterReadingBase) : CounterRecordsAction()
