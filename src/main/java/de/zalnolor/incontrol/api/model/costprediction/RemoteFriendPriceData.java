/*
 * Carries one price period as Gson reads it: start and end date strings, a working price and a
 * base price in euro, and a note for each price. Fields are private and the class has setters but
 * no getters. Values therefore enter through Gson reflection or the setters, and are read back
 * only by Gson or by equals and hashCode, which cover all six fields.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class RemoteFriendPriceData {

    @SerializedName("GueltigAb")
    private String dateFrom;

    @SerializedName("GueltigBis")
    private String dateTo;

    @SerializedName("Verbrauchspreis")
    private double workingPriceInEuro;

    @SerializedName("Grundpreis")
    private double basePriceInEuro;

    @SerializedName("GrundpreisHinweis")
    private String basePriceNote;

    @SerializedName("VerbrauchspreisHinweis")
    private String workingPriceNote;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteFriendPriceData that = (RemoteFriendPriceData) o;
        // Double.compare makes NaN equal NaN and makes 0.0 differ from -0.0, which matches the
        // boxed Double hashing in hashCode.
        return Double.compare(that.workingPriceInEuro, workingPriceInEuro) == 0 &&
                Double.compare(that.basePriceInEuro, basePriceInEuro) == 0 &&
                Objects.equals(dateFrom, that.dateFrom) &&
                Objects.equals(dateTo, that.dateTo) &&
                Objects.equals(basePriceNote, that.basePriceNote) &&
                Objects.equals(workingPriceNote, that.workingPriceNote);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dateFrom,
                dateTo,
                workingPriceInEuro,
                basePriceInEuro,
                basePriceNote,
                workingPriceNote);
    }

    public void setBasePriceInEuro(double basePriceInEuro) {
        this.basePriceInEuro = basePriceInEuro;
    }

    public void setBasePriceNote(String basePriceNote) {
        this.basePriceNote = basePriceNote;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setWorkingPriceInEuro(double workingPriceInEuro) {
        this.workingPriceInEuro = workingPriceInEuro;
    }

    public void setWorkingPriceNote(String workingPriceNote) {
        this.workingPriceNote = workingPriceNote;
    }

}
