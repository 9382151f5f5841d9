/*
 * Enumerates the three states an invoicing process can be in.
 */
package de.zalnolor.incontrol.application.invoicing

enum class InvoicingState {
    NO_INVOICING_IN_PROGRESS,
    INVOICING_DATA_COMPLETED,
    NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS,
}
