/*
 * Maps the server's installment check codes to constants. With Gson's default enum adapter, a code
 * that matches no annotation yields null, not Unknown.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import com.google.gson.annotations.SerializedName;

public enum SuggestedInstallmentCheck {
    @SerializedName("GutschriftOhneAbschlagsempfehlung")RefundWithoutInstallmentSuggestion,
    @SerializedName("GutschriftMitAbschlagsempfehlung")RefundWithInstallmentSuggestion,
    @SerializedName("NachzahlungMitAbschlagsemfehlung")ShortfallWithInstallmentSuggestion,
    @SerializedName("NachzahlungOhneAbschlagsemfehlung")ShortfallWithoutInstallmentSuggestion,
    @SerializedName("Unbekannt") Unknown,
}
