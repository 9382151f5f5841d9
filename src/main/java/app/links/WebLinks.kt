/*
 * Builds the outbound web links the app opens, each from a fixed base address plus query
 * parameters added through three builder extensions. Every link gets the provider parameter first;
 * most then get campaign tracking fields, and the sales links also get attribution fields built
 * from the caller's ad id and app token. Because setQueryParameter drops any value already under
 * that name and then appends, the query reads provider, campaign, then attribution fields, in call
 * order. Parsing with toHttpUrl throws IllegalArgumentException on a malformed address, a risk
 * that comes from caller input only in trackedUrl.
 */
package app.links

import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.sales.UtmCampaign
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class WebLinks : UrlGenerator {

    /**
     * Links to the account home page; the query ends up as vp=kwhapp, utm_source=(direct),
     * utm_medium=app2web, utm_campaign set to the campaign key and utm_content set to the content
     * string, with values encoded as the builder requires.
     */
    override fun myYelloHomeUrl(): String =
        "https://mein.voltaro.example/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "mein-voltaro-startseite_service-nutzung_mein-voltaro_kwhapp-android_4210985"
            )
            .build().toString()

    /**
     * Same shape as the home link: provider parameter, then the link-out campaign with its own
     * content label.
     */
    override fun myEnergyKeyUrl(): String =
        "https://www.voltaro.example/myenergykey/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "voltarode-myenergykey_service-nutzung_mek_kwhapp-android_voltarode-myenergykey_4211000"
            )
            .build().toString()

    override fun moveNotificationUrl(): String =
        "https://www.voltaro.example/service/umzug-mitteilen/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "voltarode-umzug-mitteilen_service-nutzung_umzug_kwhapp-android_voltarode-service-umzug-mitteilen_4210997"
            )
            .build().toString()

    override fun helpAndContactUrl(): String =
        "https://www.voltaro.example/hilfe-und-kontakt/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "voltarode-hilfe-und-kontakt_service-nutzung_faq_kwhapp-android_voltarode-hilfe-und-kontakt_4211026"
            )
            .build().toString()

    override fun invoiceExplanationUrl(): String =
        "https://www.voltaro.example/rechnungserklaerung/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "voltarode-rechnungserklaerung_service-nutzung__kwhapp-android_voltarode-rechnungserklaerung_4210991"
            )
            .build().toString()

    override fun privacyPolicyUrl(): String =
        "https://www.voltaro.example/datenschutz/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "voltarode-datenschutz_redirect_datenschutz_kwhapp-android_voltarode-datenschutz_4211006"
            )
            .build().toString()

    /**
     * The base here is a downloadable file rather than a page, and the query is appended to it the
     * same way.
     */
    override fun dataProtectionPdfUrl(): String =
        "https://www.voltaro.example/download/datenschutzinformationen_kwhapp.pdf".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "voltarode-datenschutzinformationen_redirect_datenschutz_kwhapp-android_voltarode-download-datenschutzinformationen-kwhapp_4211003"
            )
            .build().toString()

    /**
     * The base path is a single empty segment, and OkHttp replaces that empty last segment on the
     * first addPathSegment, so the path becomes /daten/<contractNumber>/edit-bankverbindung/ with
     * no double slash.
     */
    override fun bankDetailsEditUrl(contractNumber: String): String =
        "https://mein.voltaro.example/".toHttpUrl()
            .newBuilder()
            .addPathSegment("daten")
            .addPathSegment(contractNumber)
            .addPathSegment("edit-bankverbindung")
            .addPathSegment("") // empty segment adds a trailing slash
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_LINK_OUT,
                utmContent = "mein-voltaro-bankverbindung-aendern_service-nutzung_mein-voltaro_kwhapp-android_mein-voltaro-daten-bankverbindung_4210988"
            )
            .build().toString()

    /**
     * Win-back links use the WIN_BACK campaign instead of the link-out one; the gas and
     * electricity variants differ only in base path and content label.
     */
    override fun gasWinBackUrl(): String =
        "https://www.voltaro.example/gas/gastarife/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.WIN_BACK,
                utmContent = "rueckgewinnung-emptyscreen-teaser-web-linkout-gas_verkauf_gas_kwhapp-android_voltarode_4210630"
            )
            .build().toString()

    override fun electricityWinBackUrl(): String =
        "https://www.voltaro.example/strom/stromtarife/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.WIN_BACK,
                utmContent = "rueckgewinnung-emptyscreen-teaser-web-linkout-strom_verkauf_strom_kwhapp-android_voltarode_4210634"
            )
            .build().toString()

    /**
     * Shares its base path with electricityWinBackUrl but carries only the provider parameter, so
     * no campaign fields appear in the query.
     */
    override fun electricityTariffsUrl(): String =
        "https://www.voltaro.example/strom/stromtarife/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .build().toString()

    /**
     * Sales links add attribution fields after the campaign ones; the ad id and app token are
     * copied in as given, and the event token comes from the chosen KwhappAdjustEvent.
     */
    override fun climateElectricityFullSalesUrl(googleAdId: String, adjustAppToken: String): String =
        "https://www.voltaro.example/strom/stromtarife/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_SALES_LINK_OUT,
                utmContent = "sales-klimastrom-linkout-f_verkauf_strom_kwhapp-android_voltarode-strom-stromtarife_cta_4210637"
            )
            .addAdjustParams(
                googleAdId = googleAdId,
                adjustAppToken = adjustAppToken,
                adjustEvent = KwhappAdjustEvent.Sales_klimastrom_abschluss_f
            )
            .build().toString()

    /**
     * Differs from climateElectricityFullSalesUrl only in content label and tracking event.
     */
    override fun climateElectricityGasSalesUrl(googleAdId: String, adjustAppToken: String): String =
        "https://www.voltaro.example/strom/stromtarife/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_SALES_LINK_OUT,
                utmContent = "sales-klimastrom-linkout-k-gas_verkauf_strom_kwhapp-android_voltarode-strom-stromtarife_cta_4210643"
            )
            .addAdjustParams(
                googleAdId = googleAdId,
                adjustAppToken = adjustAppToken,
                adjustEvent = KwhappAdjustEvent.Sales_klimastrom_abschluss_k_gas
            )
            .build().toString()

    /**
     * Gas counterparts of the two electricity sales links, built on the gas tariffs path.
     */
    override fun climateGasSalesUrl(googleAdId: String, adjustAppToken: String): String =
        "https://www.voltaro.example/gas/gastarife/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_SALES_LINK_OUT,
                utmContent = "sales-klimagas-linkout-f_verkauf_gas_kwhapp-android_voltarode-gas-gastarife_cta_4210640"
            )
            .addAdjustParams(
                googleAdId = googleAdId,
                adjustAppToken = adjustAppToken,
                adjustEvent = KwhappAdjustEvent.Sales_klimagas_abschluss_f
            )
            .build().toString()

    override fun climateGasElectricitySalesUrl(googleAdId: String, adjustAppToken: String): String =
        "https://www.voltaro.example/gas/gastarife/".toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .addUtmParams(
                utmCampaign = UtmCampaign.KWHAPP_SALES_LINK_OUT,
                utmContent = "sales-klimagas-linkout-k-strom_verkauf_gas_kwhapp-android_voltarode-gas-gastarife_cta_4210646"
            )
            .addAdjustParams(
                googleAdId = googleAdId,
                adjustAppToken = adjustAppToken,
                adjustEvent = KwhappAdjustEvent.Sales_klimagas_abschluss_k_strom
            )
            .build().toString()

    /**
     * Parses a caller-given address, so malformed input throws IllegalArgumentException; an
     * existing vp value is replaced, while the path and any other query parameters are kept.
     */
    override fun trackedUrl(kwkUrl: String): String =
        kwkUrl.toHttpUrl()
            .newBuilder()
            .addProviderParams()
            .build().toString()

    /**
     * Member extension, so it can only be called where a WebLinks is in scope as receiver. Source
     * and medium are the same for every link; only campaign key and content vary per caller.
     */
    fun HttpUrl.Builder.addUtmParams(utmCampaign: UtmCampaign, utmContent: String): HttpUrl.Builder =
            setQueryParameter("utm_source", "(direct)")
                .setQueryParameter("utm_medium", "app2web")
                .setQueryParameter("utm_campaign", utmCampaign.key)
                .setQueryParameter("utm_content", utmContent)

    /**
     * Replaces any vp already in the URL rather than adding a second one, which matters for
     * trackedUrl input.
     */
    fun HttpUrl.Builder.addProviderParams(): HttpUrl.Builder =
            setQueryParameter("vp", "kwhapp")

    /**
     * Called after addUtmParams in every sales link, so these three fields come last in the query.
     */
    fun HttpUrl.Builder.addAdjustParams(googleAdId: String,
                                        adjustAppToken: String,
                                        adjustEvent: KwhappAdjustEvent): HttpUrl.Builder {
        return setQueryParameter("adj_gps_adid", googleAdId)
                .setQueryParameter("adj_app_token", adjustAppToken)
                .setQueryParameter("adj_event_token", adjustEvent.eventToken)
    }
}
