/*
 * Describes one meter reading returned inside an invoice error response, as Gson reads it: ids,
 * reading time, reading type, meter and contract numbers, paired HT and NT values with their OBIS
 * codes, the reading's reason and source, and flags for plausibility, editing and deleting. Every
 * field is private and reached through a plain getter and setter, with no checks and no derived
 * values. Gson fills instances through the empty constructor, while the full constructor builds
 * one in code with every field given at once.
 */
package de.zalnolor.incontrol.api.model.invoice;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendMeterType;
import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendReadingReason;
import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendReadingSource;
import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendReadingType;

/**
 * Meter reading entry of an {@link InvoiceErrorResponse}.
 */
@Keep
public class InvoiceErrorResponseMeterReading {

    /**
     * There are three separate ids: one for the whole reading and one each for the HT and NT
     * values. Any of them may be null when its JSON key is absent.
     */
    @SerializedName("ZaehlerstandId")
    private String id;
    @SerializedName("ZaehlerstandIdHT")
    private String idHt;
    @SerializedName("ZaehlerstandIdNT")
    private String idNt;

    /** unix timestamp in milliseconds */
    @SerializedName("TatsaechlichesAblesedatum")
    private String readAtTimestampMillis;
    /**
     * The raw reading type text and its enum form come from two separate JSON keys, and nothing
     * here keeps them consistent. The enum may be null if Gson finds no matching constant.
     */
    @SerializedName("Ableseart")
    private String readingTypeString;
    @SerializedName("AbleseartEnum")
    private RemoteFriendReadingType readingType;
    @SerializedName("Zaehlernummer")
    private String meterNumber;
    @SerializedName("Vertragsnummer")
    private String contractNumber;
    /**
     * Primitive doubles stay 0.0 when the key is missing, so a zero reading cannot be told apart
     * from an absent one.
     */
    @SerializedName("ZaehlerstandHT")
    private double readingHt;
    @SerializedName("ZaehlerstandNT")
    private double readingNt;
    /**
     * The three boolean flags default to false when the JSON omits them.
     */
    @SerializedName("Plausibel")
    private boolean plausible;
    @SerializedName("AbleseHinweis")
    private String notice;
    /**
     * OBIS codes are kept as raw strings, one for the HT value and one for the NT value.
     */
    @SerializedName("OBISKennzifferHT")
    private String obisHt;
    @SerializedName("OBISKennzifferNT")
    private String obisNt;
    @SerializedName("ZaehlwerkArt")
    private RemoteFriendMeterType meterReadingType;
    /**
     * Reason and source, like the other enum fields, are null when the key is absent or its value
     * is unmatched.
     */
    @SerializedName("Ablesegrund")
    private RemoteFriendReadingReason reason;
    @SerializedName("AbleseHerkunft")
    private RemoteFriendReadingSource source;
    @SerializedName("IstAenderbar")
    private boolean editable;
    @SerializedName("IstLoeschbar")
    private boolean deletable;

    /**
     * Leaves every field at its default (null, 0.0 or false) until Gson or the setters fill it.
     */
    public InvoiceErrorResponseMeterReading() {
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getId() {
        return id;
    }

    public String getIdHt() {
        return idHt;
    }

    public String getIdNt() {
        return idNt;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public RemoteFriendMeterType getMeterReadingType() {
        return meterReadingType;
    }

    public String getNotice() {
        return notice;
    }

    public String getObisHt() {
        return obisHt;
    }

    public String getObisNt() {
        return obisNt;
    }

    /**
     * Returns the timestamp text unparsed; callers must convert it to a number themselves.
     */
    public String getReadAtTimestampMillis() {
        return readAtTimestampMillis;
    }

    public double getReadingHt() {
        return readingHt;
    }

    public double getReadingNt() {
        return readingNt;
    }

    public RemoteFriendReadingType getReadingType() {
        return readingType;
    }

    public String getReadingTypeString() {
        return readingTypeString;
    }

    public RemoteFriendReadingReason getReason() {
        return reason;
    }

    public RemoteFriendReadingSource getSource() {
        return source;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Reports the server's plausibility flag as received; no check is computed here.
     */
    public boolean isPlausible() {
        return plausible;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdHt(String idHt) {
        this.idHt = idHt;
    }

    public void setIdNt(String idNt) {
        this.idNt = idNt;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setMeterReadingType(RemoteFriendMeterType meterReadingType) {
        this.meterReadingType = meterReadingType;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setObisHt(String obisHt) {
        this.obisHt = obisHt;
    }

    public void setObisNt(String obisNt) {
        this.obisNt = obisNt;
    }

    public void setPlausible(boolean plausible) {
        this.plausible = plausible;
    }

    /**
     * Accepts any text; the timestamp format is not validated.
     */
    public void setReadAtTimestampMillis(String readAtTimestampMillis) {
        this.readAtTimestampMillis = readAtTimestampMillis;
    }

    /**
     * Stores the HT value as given; no range or sign check applies.
     */
    public void setReadingHt(double readingHt) {
        this.readingHt = readingHt;
    }

    public void setReadingNt(double readingNt) {
        this.readingNt = readingNt;
    }

    public void setReadingType(RemoteFriendReadingType readingType) {
        this.readingType = readingType;
    }

    public void setReadingTypeString(String readingTypeString) {
        this.readingTypeString = readingTypeString;
    }

    public void setReason(RemoteFriendReadingReason reason) {
        this.reason = reason;
    }

    public void setSource(RemoteFriendReadingSource source) {
        this.source = source;
    }

    /**
     * Parameters follow field declaration order. Several adjacent ones share a type (three String
     * ids, two doubles for HT and NT), so the compiler will not catch swapped arguments.
     */
    public InvoiceErrorResponseMeterReading(String id, String idHt, String idNt, String readAtTimestampMillis,
                                            String readingTypeString, RemoteFriendReadingType readingType, String meterNumber,
                                            String contractNumber, double readingHt, double readingNt, boolean plausible,
                                            String notice, String obisHt, String obisNt, RemoteFriendMeterType meterReadingType,
                                            RemoteFriendReadingReason reason, RemoteFriendReadingSource source, boolean editable,
                                            boolean deletable) {
        this.id = id;
        this.idHt = idHt;
        this.idNt = idNt;
        this.readAtTimestampMillis = readAtTimestampMillis;
        this.readingTypeString = readingTypeString;
        this.readingType = readingType;
        this.meterNumber = meterNumber;
        this.contractNumber = contractNumber;
        this.readingHt = readingHt;
        this.readingNt = readingNt;
        this.plausible = plausible;
        this.notice = notice;
        this.obisHt = obisHt;
        this.obisNt = obisNt;
        this.meterReadingType = meterReadingType;
        this.reason = reason;
        this.source = source;
        this.editable = editable;
        this.deletable = deletable;
    }
}
