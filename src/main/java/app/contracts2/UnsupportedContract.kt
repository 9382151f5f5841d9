/*
 * Plain data pairing a tariff name and its unsupported condition with an information header and
 * body.
 */
package app.contracts2

data class UnsupportedContract(
    val tariffName: String,
    val unsupportedCondition: String,
    val informationHeader: String,
    val informationBody: String,
)
