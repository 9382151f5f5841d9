/*
 * Gson model of one price period. It holds validity start and end strings, a working price and a
 * base price in euros each with a note, an optional Nt working price with its note, and an
 * optional price adjustment flag. Nothing here parses the dates, so callers must interpret the
 * strings.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RemotePriceData
{
    @SerializedName("GueltigAb")
    private String dateFrom;

    @SerializedName("GueltigBis")
    private String dateTo;

    /**
     * The working and base prices are primitive doubles, so a missing key leaves 0.0 once the
     * implicit constructor has run. The boxed Nt price and adjustment flag are left null instead.
     */
    @SerializedName("Verbrauchspreis")
    private double workingPriceInEuro;

    @SerializedName("VerbrauchspreisNt")
    private Double workingPriceInEuroNt;

    @SerializedName("Grundpreis")
    private double basePriceInEuro;

    @SerializedName("IsPreisanpassung")
    private Boolean isPriceAdjustment;

    @SerializedName("GrundpreisHinweis")
    private String basePriceNote;

    @SerializedName("VerbrauchspreisHinweis")
    private String workingPriceNote;

    @SerializedName("VerbrauchspreisNtHinweis")
    private String workingPriceNtNote;

    // implicit no-arguments constructor is used when instantiating this class via reflection

    public double getBasePriceInEuro() {
        return basePriceInEuro;
    }

    public String getBasePriceNote() {
        return basePriceNote;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    /**
     * Returns the boxed flag, which is null when the key was absent; unboxing it directly would
     * throw NullPointerException.
     */
    public Boolean getPriceAdjustment() {
        return isPriceAdjustment;
    }

    public double getWorkingPriceInEuro() {
        return workingPriceInEuro;
    }

    /**
     * Null when no Nt price was sent, so callers must check before doing arithmetic with it.
     */
    public Double getWorkingPriceInEuroNt() {
        return workingPriceInEuroNt;
    }

    public String getWorkingPriceNote() {
        return workingPriceNote;
    }

    public String getWorkingPriceNtNote() {
        return workingPriceNtNote;
    }
}
