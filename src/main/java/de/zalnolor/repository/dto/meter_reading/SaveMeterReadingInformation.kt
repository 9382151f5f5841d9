/*
 * Serializable contract that exposes one API code string.
 */
package de.zalnolor.repository.dto.meter_reading

import java.io.Serializable

interface SaveMeterReadingInformation : Serializable {
    fun getApiCode(): String
}
