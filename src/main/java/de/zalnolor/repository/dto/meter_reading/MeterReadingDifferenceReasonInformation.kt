/*
 * Serializable display entry that also exposes a reason string.
 */
package de.zalnolor.repository.dto.meter_reading

import java.io.Serializable

import contract.info.DisplayEntry

interface MeterReadingDifferenceReasonInformation : DisplayEntry, Serializable {
    fun getReason(): String
}
