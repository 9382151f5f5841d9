/*
 * Gson model of one meter reading from the API, mapping German JSON keys to nullable fields that
 * default to null, so any missing key leaves its field null.
 */
package de.zalnolor.incontrol.api.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The id is read from either Ablesebelegnummer or ZaehlerstandId, so both response shapes fill one
 * field. Consumption is given as a total and as a per-day value in kWh, and cost the same way in
 * euro. Editable and deletable flags come from the server.
 */
@Keep
data class RemoteMeterReading(
    @SerializedName("Ablesebelegnummer", alternate = ["ZaehlerstandId"])
    val id: String? = null,
    @SerializedName("IstAblesedatum")
    val actualDate: String? = null,
    @SerializedName("Ableseart")
    val type: RemoteMeterReadingType? = null,
    @SerializedName("AbleseartAnzeigeString")
    val typeDescription: String? = null,
    @SerializedName("AbleseHerkunft")
    val source: ReadingSource? = null,
    @SerializedName("Plausibel")
    val isPlausible: Boolean? = null,
    @SerializedName("AblesebelegZaehler")
    val meterRecords: List<RemoteMeterRecordEntry>? = null,
    @SerializedName("VerbrauchGesamtInKwH")
    val absoluteIncreaseInKwh: Double? = null,
    @SerializedName("VerbrauchProTagInKwH")
    val averageConsumptionInKwh: Double? = null,
    @SerializedName("KostenGesamtInEuro")
    val absoluteCostIncrease: Double? = null,
    @SerializedName("KostenProTagInEuro")
    val averageCost: Double? = null,
    @SerializedName("IstAenderbar")
    val isEditable: Boolean? = null,
    @SerializedName("IstLoeschbar")
    val isDeletable: Boolean? = null,
)
