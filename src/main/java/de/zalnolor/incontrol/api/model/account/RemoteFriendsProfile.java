/*
 * Profile values from the friends API, mapped from German JSON keys. Most values come in pairs:
 * the value itself and a flag telling whether it is a default rather than one set by the user. The
 * values cover annual consumption, installment plan type and amount, price period, work and base
 * price, gross pricing, HT and NT cycle-end meter readings, billing period and meter type. equals
 * and hashCode cover every one of the 23 fields, so any change to one value or its default flag
 * makes two profiles unequal.
 */
package de.zalnolor.incontrol.api.model.account;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendMeterType;

import java.util.Objects;

public class RemoteFriendsProfile {
	/**
	 * Gson matches the JSON string to a constant name, so only "UNKNOWN", "SHORT" or "FULL" map to
	 * a constant.
	 */
	public enum RemoteInstallmentPlanType {
		UNKNOWN,
		SHORT,
		FULL
	}

	//Annual Consumption
	@SerializedName("Jahresverbrauch")
	public int annualConsumption;
	/**
	 * True when annualConsumption is a default rather than a value set by the user; the other
	 * Is...Default flags follow the same pattern for their own fields.
	 */
	@SerializedName("IstJahresverbrauchDefault")
	public boolean annualConsumptionIsDefault;

	//Installment Plan
	@SerializedName("AbschlagsplanTyp")
	public RemoteInstallmentPlanType installmentPlanType;
	@SerializedName("IstAbschlagsplanTypDefault")
	public boolean installmentPlanTypeIsDefault;
	@SerializedName("Abschlag")
	public double installmentAmount;
	@SerializedName("IstAbschlagDefault")
	public boolean installmentAmountIsDefault;

	//Price Periods
	@SerializedName("PreisPeriodeId")
	public int pricePeriodId;

	//Work Price
	@SerializedName("Arbeitspreis")
	public double workPrice;
	@SerializedName("IstArbeitspreisDefault")
	public boolean workPriceIsDefault;

	//Base Price
	@SerializedName("Grundpreis")
	public double basePrice;
	@SerializedName("IstGrundpreisDefault")
	public boolean basePriceIsDefault;

	//Price Type
	@SerializedName("IstPreisangabeBrutto")
	public boolean priceIsGross;
	@SerializedName("IstPreisangabeBruttoDefault")
	public boolean priceIsGrossDefault;

	//Cycle end Meter Reading HT
	@SerializedName("TurnusEndeZaehlerstandHt")
	public int cycleEndMeterReadingHt;
	@SerializedName("IstTurnusEndeZaehlerstandHtDefault")
	public boolean cycleEndMeterReadingHtIsDefault;

	//Cycle end Meter Reading NT
	@SerializedName("TurnusEndeZaehlerstandNt")
	public int cycleEndMeterReadingNt;
	@SerializedName("IstTurnusEndeZaehlerstandNtDefault")
	public boolean cycleEndMeterReadingNtIsDefault;

	//Billing Period
	@SerializedName("AbrechnungszeitraumId")
	public String billingPeriodId;
	@SerializedName("AbrechnungszeitraumEnddatum")
	public long billingPeriodEndDate;
	@SerializedName("IstAbrechnungszeitraumEnddatumDefault")
	public boolean billingPeriodEndDateIsDefault;

	//Meter Type
	@SerializedName("ZaehlwerkArt")
	public RemoteFriendMeterType meterType;
	@SerializedName("IstZaehlwerkArtDefault")
	public boolean meterTypeIsDefault;
	/**
	 * Tells whether the meter type may be changed, separate from whether its current value is a
	 * default.
	 */
	@SerializedName("KannZaehlwerkArtAendern")
	public boolean meterTypeChangeable;

    @Override
    public int hashCode() {
		// Boxes every field, including the three doubles, through Objects.hash. Double.hashCode
		// agrees with Double.compare, so profiles that equals treats as equal always hash alike.
		return Objects.hash(annualConsumption, annualConsumptionIsDefault, installmentPlanType, installmentPlanTypeIsDefault, installmentAmount, installmentAmountIsDefault,
				pricePeriodId, workPrice, workPriceIsDefault, basePrice, basePriceIsDefault, priceIsGross, priceIsGrossDefault, cycleEndMeterReadingHt,
				cycleEndMeterReadingHtIsDefault, cycleEndMeterReadingNt, cycleEndMeterReadingNtIsDefault, billingPeriodId, billingPeriodEndDate, billingPeriodEndDateIsDefault,
				meterType, meterTypeIsDefault, meterTypeChangeable);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RemoteFriendsProfile)) return false;
		RemoteFriendsProfile that = (RemoteFriendsProfile) o;
		return annualConsumption == that.annualConsumption &&
				annualConsumptionIsDefault == that.annualConsumptionIsDefault &&
				installmentPlanTypeIsDefault == that.installmentPlanTypeIsDefault &&
				Double.compare(that.installmentAmount, installmentAmount) == 0 &&
				installmentAmountIsDefault == that.installmentAmountIsDefault &&
				pricePeriodId == that.pricePeriodId &&
				Double.compare(that.workPrice, workPrice) == 0 &&
				workPriceIsDefault == that.workPriceIsDefault &&
				Double.compare(that.basePrice, basePrice) == 0 &&
				basePriceIsDefault == that.basePriceIsDefault &&
				priceIsGross == that.priceIsGross &&
				priceIsGrossDefault == that.priceIsGrossDefault &&
				cycleEndMeterReadingHt == that.cycleEndMeterReadingHt &&
				cycleEndMeterReadingHtIsDefault == that.cycleEndMeterReadingHtIsDefault &&
				cycleEndMeterReadingNt == that.cycleEndMeterReadingNt &&
				cycleEndMeterReadingNtIsDefault == that.cycleEndMeterReadingNtIsDefault &&
				billingPeriodEndDate == that.billingPeriodEndDate &&
				billingPeriodEndDateIsDefault == that.billingPeriodEndDateIsDefault &&
				meterTypeIsDefault == that.meterTypeIsDefault &&
				meterTypeChangeable == that.meterTypeChangeable &&
				installmentPlanType == that.installmentPlanType &&
				Objects.equals(billingPeriodId, that.billingPeriodId) &&
				meterType == that.meterType;
	}
}
