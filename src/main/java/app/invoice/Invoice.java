/*
 * Plain data holder for one invoice, filled by Gson from JSON whose keys are the German names in
 * each @SerializedName annotation. All sixteen fields are boxed types, so a key missing from the
 * JSON leaves its field null and the matching getter returns null. The billing start and end are
 * public without getters, while the other fields are read through getters. equals and hashCode
 * both cover all sixteen fields, so two invoices are equal only when every field matches, with
 * null counting as equal to null.
 */
package app.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Invoice {

    /**
     * Public and without a getter, like billingEnd, so callers read these two fields directly.
     */
    @SerializedName("Abrechnungsbeginn")
    public Long billingStart;
    @SerializedName("Abrechnungsende")
    public Long billingEnd;
    @SerializedName("Vertragsnummer")
    private String contractNumber;
    @SerializedName("Rechnungsnummer")
    private String invoiceNumber;
    @SerializedName("Rechnungsdatum")
    private Long invoiceDate;
    @SerializedName("FaelligAm")
    private Long dueDate;
    @SerializedName("RechnungsbetragBrutto")
    private Double invoiceAmountGross;
    @SerializedName("FakturaBetrag")
    private Double invoiceAmount;
    @SerializedName("SummeRabatt")
    private Double discount;
    @SerializedName("Belegnummer")
    private String voucherNumber;
    @SerializedName("GesamtVerbrauch")
    private Integer consumption;
    @SerializedName("GesamtVerbrauchVorperiode")
    private Integer consumptionPrevious;
    @SerializedName("DokumentId")
    private String documentId;
    @SerializedName("DurchschnittlicheZustandszahl")
    private Double compressionFactor;
    @SerializedName("DurchschnittlicherGasBrennwert")
    private Double gasCalorificValue;
    @SerializedName("StorageRepositoryId")
    private String storageRepositoryId;

    public String getContractNumber() {
        return contractNumber;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public Long getDueDate() {
        return dueDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a getClass check, so an instance of a subclass can compare equal
        // to a plain Invoice.
        if (!(o instanceof Invoice)) return false;
        Invoice invoice = (Invoice) o;
        // Objects.equals is null-safe, and the Double fields compare through Double.equals, so NaN
        // equals NaN while 0.0 and -0.0 are unequal.
        return Objects.equals(billingStart, invoice.billingStart) && Objects.equals(billingEnd, invoice.billingEnd) && Objects.equals(contractNumber, invoice.contractNumber) && Objects.equals(invoiceNumber, invoice.invoiceNumber) && Objects.equals(invoiceDate, invoice.invoiceDate) && Objects.equals(dueDate, invoice.dueDate) && Objects.equals(invoiceAmountGross, invoice.invoiceAmountGross) && Objects.equals(invoiceAmount, invoice.invoiceAmount) && Objects.equals(discount, invoice.discount) && Objects.equals(voucherNumber, invoice.voucherNumber) && Objects.equals(consumption, invoice.consumption) && Objects.equals(consumptionPrevious, invoice.consumptionPrevious) && Objects.equals(documentId, invoice.documentId) && Objects.equals(compressionFactor, invoice.compressionFactor) && Objects.equals(gasCalorificValue, invoice.gasCalorificValue) && Objects.equals(storageRepositoryId, invoice.storageRepositoryId);
    }

    public Double getGasCalorificValue() {
        return gasCalorificValue;
    }

    public Double getCompressionFactor() {
        return compressionFactor;
    }


    public Double getInvoiceAmount() {
        return invoiceAmount;
    }


    @Override
    public int hashCode() {
        // Must list exactly the fields compared in equals; a field added to one and not the other
        // breaks hash-based collections.
        return Objects.hash(billingStart, billingEnd, contractNumber, invoiceNumber, invoiceDate, dueDate, invoiceAmountGross, invoiceAmount, discount, voucherNumber, consumption, consumptionPrevious, documentId, compressionFactor, gasCalorificValue, storageRepositoryId);
    }

    public Long getInvoiceDate() {
        return invoiceDate;
    }


    public String getInvoiceNumber() {
        return invoiceNumber;
    }


    public Integer getConsumptionPrevious() {
        return consumptionPrevious;
    }

    public String getStorageRepositoryId() {
        return storageRepositoryId;
    }

    public Double getInvoiceAmountGross() {
        return invoiceAmountGross;
    }


    public Integer getConsumption() {
        return consumption;
    }


}
