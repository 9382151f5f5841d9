package contract.info

/**
 * A range of whole days, first and last day included; the same type as LocalDateDuration.
 */
typealias DateRange = LocalDateDuration
