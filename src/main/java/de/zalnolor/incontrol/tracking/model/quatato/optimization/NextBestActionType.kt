/*
 * Lists the action types that the JSON "nba" field can name, and Gson maps each wire string to a
 * constant. Strings matching no constant deserialize to null.
 */
package de.zalnolor.incontrol.tracking.model.quatato.optimization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class NextBestActionType {
    @SerializedName("ProfilingPermission")
    ProfilingPermission,
    @SerializedName("kwhappAppStoreRating")
    kwhappAppStoreRating,
    @SerializedName("kwhappNPSAbfrage")
    kwhappNpsFeedbackForm,
    @SerializedName("kwhappNPSAbfrageAbschlagCheck")
    kwhappNpsFeedbackFormInstallmentCheck,
    @SerializedName("kwhappNPSAbfrageUsage")
    kwhappNpsFeedbackFormCostScreen,
    @SerializedName("kwhappNPSAbfrageZaehlerstandsEingabe")
    kwhappNpsFeedbackFormMeterReading,
    @SerializedName("MarketingPermission")
    MarketingPermission,
    @SerializedName("PaLoKo")
    PaperlessCommunikation,
    @SerializedName("Solar")
    SolarCampaign,
    @SerializedName("Bankeinzug")
    DirectDebitCampaign,
    /**
     * These three have no SerializedName, so Gson matches them by their exact constant names.
     */
    ApiServiceInfo,
    KwKCampaign,
    XSellingCampaign;
}
