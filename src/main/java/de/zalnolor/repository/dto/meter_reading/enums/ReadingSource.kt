/*
 * Sources a meter reading can come from; UNKNOWN sits at ordinal zero.
 */
package de.zalnolor.repository.dto.meter_reading.enums

enum class ReadingSource {
    UNKNOWN,
    CUSTOMER,
    ENERGY_SUPPLIER,
    NETWORK_OPERATORS,
    MACHINE,
    CUSTOMER_SERVICE,
    METERING_POINT_OPERATOR,
}
