/*
 * Request body for saving a customer meter reading. Gson writes each field under its German key.
 * The constructor sets all nine fields at once, and the setters let callers change any of them
 * afterwards. The readings list holds one MeterReadingEntry for each counter, keyed by OBIS code.
 */
package de.zalnolor.incontrol.api.model.meterreading;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SaveMeterReadingEntryCustomer {

    /**
     * Zählernummer
     */
    @SerializedName("Zaehlernummer")
    private String meterNumber;

    /**
     * Sparte
     */
    @SerializedName("Sparte")
    private Category category;

    /**
     * Ablesedatum
     */
    @SerializedName("Ablesedatum")
    private String readingDate;

    /**
     * Lieferbeginn
     */
    @SerializedName("Lieferbeginn")
    private String deliveryDate;

    /**
     * Kundenhinweis
     */
    @SerializedName("Kundenhinweis")
    private String note;

    /**
     * Mehrvertragskunde
     */
    @SerializedName("Mehrvertragskunde")
    private Boolean hasMultiContracts;

    /**
     * Boxed Long, so it may be left null. It is not checked against the size of readings.
     */
    @SerializedName("AnzahlZaehlwerke")
    private Long numberOfCounters;

    /**
     * Boxed Boolean, where null means the key is left unset rather than false.
     */
    @SerializedName("SpeichernErzwingen")
    private Boolean forceSave;

    /**
     * Ablesedaten
     */

    @SerializedName("Ablesungen")
    private List<MeterReadingEntry> readings;


    /**
     * The two dates are plain strings and are sent as given, because nothing here parses or checks
     * their format.
     */
    public SaveMeterReadingEntryCustomer(String meterNumber, Category category, String readingDate,
                                         String deliveryDate, String note, Boolean hasMultiContracts,
                                         Long numberOfCounters, Boolean forceSave, List<MeterReadingEntry> readings) {
        this.meterNumber = meterNumber;
        this.category = category;
        this.readingDate = readingDate;
        this.deliveryDate = deliveryDate;
        this.note = note;
        this.hasMultiContracts = hasMultiContracts;
        this.numberOfCounters = numberOfCounters;
        this.forceSave = forceSave;
        this.readings = readings;
    }

    /**
     * Gson writes these constants by name, so renaming one changes the JSON value sent for Sparte.
     */
    @Keep
    public enum Category {
        Strom, //Electricity
        Gas,
        Wasser, //Water/potable water
        Schmutzwasser, //Sewage
        Nahwaerme,
        Fernwaerme,
        Kaufvertrag, // Purchase contract
        Versicherungsoption, // Insurance
        Solar
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getReadingDate() {
        return readingDate;
    }

    public void setReadingDate(String readingDate) {
        this.readingDate = readingDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Boolean getHasMultiContracts() {
        return hasMultiContracts;
    }

    public void setHasMultiContracts(Boolean hasMultiContracts) {
        this.hasMultiContracts = hasMultiContracts;
    }

    public Long getNumberOfCounters() {
        return numberOfCounters;
    }

    public void setNumberOfCounters(Long numberOfCounters) {
        this.numberOfCounters = numberOfCounters;
    }

    public Boolean getForceSave() {
        return forceSave;
    }

    public void setForceSave(Boolean forceSave) {
        this.forceSave = forceSave;
    }

    public List<MeterReadingEntry> getReadings() {
        return readings;
    }

    public void setReadings(List<MeterReadingEntry> readings) {
        this.readings = readings;
    }

    /**
     * One counter reading inside Ablesungen.
     */
    @Keep
    public static class MeterReadingEntry {

        /**
         * These keys start lowercase, unlike the parent's capitalised keys, so the JSON names are
         * case-sensitive and must not be changed to match.
         */
        @SerializedName("obisKennziffer")
        private String obis;
        @SerializedName("zaehlerstand")
        private Double meterReading;


        /**
         * A null meterReading is kept as null.
         */
        public MeterReadingEntry(String obis, Double meterReading) {
            this.obis = obis;
            this.meterReading = meterReading;
        }

        public String getObis() {
            return obis;
        }

        public void setObis(String obis) {
            this.obis = obis;
        }

        public Double getMeterReading() {
            return meterReading;
        }

        public void setMeterReading(Double meterReading) {
            this.meterReading = meterReading;
        }
    }
}
