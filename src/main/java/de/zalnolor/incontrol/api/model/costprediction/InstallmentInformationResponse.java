/*
 * Gson-mapped installment advice for one contract: whether advice is possible, installment bounds,
 * the current and recommended installment, account flags such as bad payer or an existing rate
 * plan, turnus dates, and error details. Every field is boxed or a String, so any key missing from
 * the JSON leaves null rather than zero or false. Equality and hash cover all 24 fields.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class InstallmentInformationResponse {

    @SerializedName("Vertragsnummer")
    public String contractNumber;

    /**
     * Three states: true, false, or null when the key was absent; unboxing it straight into a
     * boolean throws on null.
     */
    @SerializedName("AbschlagsberatungMoeglich")
    public Boolean installmentConsultationPossible;

    /**
     * The bounds are independent fields; nothing here enforces that the lower one is at most the
     * upper one.
     */
    @SerializedName("Abschlagsuntergrenze")
    public Double installmentLowerBorder;

    @SerializedName("Abschlagsobergrenze")
    public Double installmentUpperBorder;

    /**
     * The four error fields are separate strings and none is derived from another here, so each
     * may be null on its own.
     */
    @SerializedName("FehlerGrund")
    public String errorReason;

    @SerializedName("FehlerGrundHeadline")
    public String errorReasonHeadline;

    @SerializedName("FehlerGrundApiCode")
    public String errorReasonApiCode;

    @SerializedName("TechnischeFehlermeldung")
    public String technicalErrorMessage;

    /**
     * Dates stay raw strings exactly as received; this class does no parsing or format check.
     */
    @SerializedName("SollAblesedatum")
    public String planedReadDate;

    @SerializedName("TurnusBeginn")
    public String turnusStart;

    @SerializedName("TurnusEnde")
    public String turnusEnd;

    @SerializedName("AktuellerAbschlagsbetrag")
    public Double currentInstallmentInEuro;

    @SerializedName("AnzahlOffenerAbschlaege")
    public Integer openInstallmentsCount;

    @SerializedName("KundeIstSchlechtzahler")
    public Boolean customerIsBadPayer;

    @SerializedName("RatenvereinbarungVorhanden")
    public Boolean isRatePlanExisting;

    @SerializedName("RuecklaeuferVorhanden")
    public Boolean isRefusalExisting;

    @SerializedName("MahnstufeVorhanden")
    public Boolean isLateNoticeLevelExisting;

    @SerializedName("GebuchterAbschlagsBetragImTurnus")
    public Double bookedInstallmentAmountInTurnus;

    @SerializedName("NaechsteAbschlagsFaelligkeit")
    public String nextInstallmentDueDate;

    @SerializedName("DebugAbschlagsbetraege")
    public String debugInstallmentAmount;

    /**
     * Compared in equals with != rather than Objects.equals, so two responses match on this field
     * only when both point to the same instance or both are null.
     */
    @SerializedName("AbschlagsberatungEmpfohlen")
    public SuggestedInstallmentCheck suggestedInstallmentCheck;

    @SerializedName("AbschlagsEmpfehlungInEuro")
    public Double installmentRecommendationInEuro;

    @SerializedName("GutschriftNachzahlungInEuroOhneAbschlagsaenderung")
    public Double moneyBackOrToPayInEuroWithoutInstallmentChange;

    @SerializedName("GutschriftNachzahlungInEuroNachAbschlagsaenderung")
    public Double moneyBackOrToPayInEuroWithInstallmentChange;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rather than getClass, so a subclass instance can equal a plain instance when
        // all fields match.
        if (!(o instanceof InstallmentInformationResponse)) {
            return false;
        }
        InstallmentInformationResponse that = (InstallmentInformationResponse) o;
        // Any one differing field among the 24 returns false; a field added to the class has to go
        // in here and in hashCode to keep the two in step.
        if (!Objects.equals(this.contractNumber, that.contractNumber) || !Objects.equals(this.installmentConsultationPossible, that.installmentConsultationPossible) || !Objects.equals(this.installmentLowerBorder, that.installmentLowerBorder) || !Objects.equals(this.installmentUpperBorder, that.installmentUpperBorder) || !Objects.equals(this.errorReason, that.errorReason) || !Objects.equals(this.errorReasonHeadline, that.errorReasonHeadline) || !Objects.equals(this.errorReasonApiCode, that.errorReasonApiCode) || !Objects.equals(this.technicalErrorMessage, that.technicalErrorMessage) || !Objects.equals(this.planedReadDate, that.planedReadDate) || !Objects.equals(this.turnusStart, that.turnusStart) || !Objects.equals(this.turnusEnd, that.turnusEnd) || !Objects.equals(this.currentInstallmentInEuro, that.currentInstallmentInEuro) || !Objects.equals(this.openInstallmentsCount, that.openInstallmentsCount) || !Objects.equals(this.customerIsBadPayer, that.customerIsBadPayer) || !Objects.equals(this.isRatePlanExisting, that.isRatePlanExisting) || !Objects.equals(this.isRefusalExisting, that.isRefusalExisting) || !Objects.equals(this.isLateNoticeLevelExisting, that.isLateNoticeLevelExisting) || !Objects.equals(this.bookedInstallmentAmountInTurnus, that.bookedInstallmentAmountInTurnus) || !Objects.equals(this.nextInstallmentDueDate, that.nextInstallmentDueDate) || !Objects.equals(this.debugInstallmentAmount, that.debugInstallmentAmount) || this.suggestedInstallmentCheck != that.suggestedInstallmentCheck || !Objects.equals(this.installmentRecommendationInEuro, that.installmentRecommendationInEuro) || !Objects.equals(this.moneyBackOrToPayInEuroWithoutInstallmentChange, that.moneyBackOrToPayInEuroWithoutInstallmentChange) || !Objects.equals(this.moneyBackOrToPayInEuroWithInstallmentChange, that.moneyBackOrToPayInEuroWithInstallmentChange)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Argument order feeds the hash, so reordering changes every hash value but not equality.
        return Objects.hash(this.contractNumber, this.installmentConsultationPossible, this.installmentLowerBorder, this.installmentUpperBorder, this.errorReason, this.errorReasonHeadline, this.errorReasonApiCode, this.technicalErrorMessage, this.planedReadDate, this.turnusStart, this.turnusEnd, this.currentInstallmentInEuro, this.openInstallmentsCount, this.customerIsBadPayer, this.isRatePlanExisting, this.isRefusalExisting, this.isLateNoticeLevelExisting, this.bookedInstallmentAmountInTurnus, this.nextInstallmentDueDate, this.debugInstallmentAmount, this.suggestedInstallmentCheck, this.installmentRecommendationInEuro, this.moneyBackOrToPayInEuroWithoutInstallmentChange, this.moneyBackOrToPayInEuroWithInstallmentChange);
    }
}
