package app.links

/**
 * Links from the app to the supplier's web pages. Each returns the URL as a string.
 */
interface UrlGenerator {
    fun myYelloHomeUrl(): String

    fun myEnergyKeyUrl(): String

    fun moveNotificationUrl(): String

    fun helpAndContactUrl(): String

    fun invoiceExplanationUrl(): String

    fun privacyPolicyUrl(): String

    fun dataProtectionPdfUrl(): String

    fun bankDetailsEditUrl(contractNumber: String): String

    fun gasWinBackUrl(): String

    fun electricityWinBackUrl(): String

    fun electricityTariffsUrl(): String

    fun climateElectricityFullSalesUrl(googleAdId: String, adjustAppToken: String): String

    fun climateElectricityGasSalesUrl(googleAdId: String, adjustAppToken: String): String

    fun climateGasSalesUrl(googleAdId: String, adjustAppToken: String): String

    fun climateGasElectricitySalesUrl(googleAdId: String, adjustAppToken: String): String

    fun trackedUrl(kwkUrl: String): String
}
