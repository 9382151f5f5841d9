/*
 * Holds one status record for a contract, filled by Gson from JSON or built through the
 * all-arguments constructor. Each field is bound to a German-named JSON key through
 * @SerializedName. The numeric status is kept as a RemoteDalmeZoStatusCode: fromInteger converts
 * it on the way in and getStatus turns it back into an int. Most fields are read-only after
 * construction; only the contract number, account number, description, installment value and
 * status have setters. Two records are equal by the first identifier both of them carry, checked
 * in this order: contract number, contract account number, order id.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class representing the welcome monitor remote data contract
 */

@Keep
public class RemoteDalmeZoStatus implements Serializable {
    /**
     * The fixed serialVersionUID lets Java serialization read back instances written earlier;
     * changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -5156262932499967513L;

    @SerializedName("Vertragskontonummer")
    private String contractAccountNumber;

    @SerializedName("Vertragsnummer")
    private String contractNumber;

    /**
     * Gson maps the JSON value onto the enum through the names and alternates declared on
     * RemoteDalmeZoStatusCode. A Gson-filled instance can therefore hold null here, which
     * getStatus reports as the OK code.
     */
    @SerializedName("Status")
    private RemoteDalmeZoStatusCode status;

    @SerializedName("StatusText")
    private String statusText;

    @SerializedName("Beschreibung")
    private String statusDescription;

    @SerializedName("Lieferbeginn")
    private String deliveryStartDate;

    /**
     * Kept as a primitive, so a missing key reads as 0.0 rather than null.
     */
    @SerializedName("AbschlagsBetrag")
    private double installmentValue;

    @SerializedName("ButtonUrl")
    private String buttonUrl;

    @SerializedName("ButtonText")
    private String buttonText;

    @SerializedName("PlusProduktBezeichnung")
    private String plusProductTitle;

    @SerializedName("PlusProduktLieferzeitHinweis")
    private String plusProductDescription;

    @SerializedName("AuftragsId")
    private String orderId;

    /**
     * Like the other boolean flags, this reads as false when the key is absent, so "not missing"
     * and "not sent" look the same.
     */
    @SerializedName("ZaehlernummerFehlt")
    private boolean isMissingMeterNumber;

    @SerializedName("VorversorgerFehlt")
    private boolean isMissingPreviousProvider;

    @SerializedName("NotificationTitel")
    private String notificationTitle;

    @SerializedName("NotificationText")
    private String notificationBody;

    @SerializedName("ProduktName")
    private String productName = "";

    @SerializedName("Sparte")
    private String contractType;

    /**
     * Reads as 0 when the key is absent, which cannot be told apart from a real value of zero
     * days.
     */
    @SerializedName("TageBisLieferbeginn")
    private int daysUntilDelivery;

    @SerializedName("WechselszenarioTitel")
    private String screenTitle;

    @SerializedName("Titel")
    private String statusTitle;

    @SerializedName("VorversorgerServiceId")
    private String providerId;

    @SerializedName("VorversorgerName")
    private String providerName;

    @SerializedName("Zaehlernummer")
    private String meterNumber;

    @SerializedName("VorversorgerKundennummer")
    private String customerId;

    @SerializedName("VorversorgerKundennummerFehlt")
    private boolean isMissingCustomerId;

    @SerializedName("WechselprozessStatus")
    private String processState;

    @SerializedName("MaloId")
    private String maloId;

    @SerializedName("IsMaloIdMissing")
    private boolean missingMaloId;

    public String getProcessState() {
        return processState;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public boolean isMissingCustomerId() {
        return isMissingCustomerId;
    }

    public String getMaloId() {
        return maloId;
    }

    public boolean isMissingMaloId() {
        return missingMaloId;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public int getDaysUntilDelivery() {
        return daysUntilDelivery;
    }

    public String getContractType() {
        return contractType;
    }

    /**
     * Builds a record without Gson; the status arrives as a plain int and must be one of the four
     * declared codes.
     */
    public RemoteDalmeZoStatus(String contractAccountNumber,
                                      String contractNumber,
                                      int statusCode,
                                      String statusText,
                                      String description,
                                      String deliveryStartDate,
                                      double installmentValue,
                                      String buttonUrl,
                                      String buttonText,
                                      String plusProductTitle,
                                      String plusProductDescription,
                                      String orderId,
                                      boolean isMissingMeterNumber,
                                      boolean isMissingPreviousProvider,
                                      String notificationTitle,
                                      String notificationBody,
                                      String productName,
                                      String contractType,
                                      int daysUntilDelivery,
                                      String screenTitle,
                                      String statusTitle,
                                      String providerId,
                                      String providerName,
                                      String meterNumber,
                                      String customerId,
                                      boolean isMissingCustomerId,
                                      String processState,
                                      String maloId,
                                      boolean isMaloIdMissing) {
        this.contractAccountNumber = contractAccountNumber;
        this.contractNumber = contractNumber;
        // fromInteger throws IllegalArgumentException for any code other than 0 to 3. For example,
        // statusCode 4 aborts construction, so no object is created.
        this.status = RemoteDalmeZoStatusCode.fromInteger(statusCode);
        this.statusText = statusText;
        this.statusDescription = description;
        this.deliveryStartDate = deliveryStartDate;
        this.installmentValue = installmentValue;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.plusProductTitle = plusProductTitle;
        this.plusProductDescription = plusProductDescription;
        this.orderId = orderId;
        this.isMissingMeterNumber = isMissingMeterNumber;
        this.isMissingPreviousProvider = isMissingPreviousProvider;
        this.notificationTitle = notificationTitle;
        this.notificationBody = notificationBody;
        this.productName = productName;
        this.contractType = contractType;
        this.daysUntilDelivery = daysUntilDelivery;
        this.screenTitle = screenTitle;
        this.statusTitle = statusTitle;
        this.providerId = providerId;
        this.providerName = providerName;
        this.meterNumber = meterNumber;
        this.customerId = customerId;
        this.isMissingCustomerId = isMissingCustomerId;
        this.processState = processState;
        this.maloId = maloId;
        this.missingMaloId = isMaloIdMissing;
    }

    public String getProductName() {
        return productName;
    }

    public String getContractAccountNumber() {
        return contractAccountNumber;
    }

    public void setContractAccountNumber(String contractAccountNumber) {
        this.contractAccountNumber = contractAccountNumber;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getStatusText() {
        return this.statusText;
    }

    public String getDescription() {
        return this.statusDescription;
    }

    public void setDescription(String description) {
        this.statusDescription = description;
    }

    public String getDeliveryStartDate() {
        return this.deliveryStartDate;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Double getInstallmentValue() {
        return this.installmentValue;
    }

    public void setInstallmentValue(double installmentValue) {
        this.installmentValue = installmentValue;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPlusProductTitle() {
        return plusProductTitle;
    }

    public String getPlusProductDescription() {
        return plusProductDescription;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Falls back to the OK code 0 when status is null. Only a Gson-filled instance can reach this
     * branch, because the constructor and setStatus either store a constant or throw.
     */
    public int getStatus() {
        if (this.status == null) {
            return RemoteDalmeZoStatusCode.STATUS_OK.getValue();
        }
        return this.status.getValue();
    }

    public boolean isMissingMeterNumber() {
        return isMissingMeterNumber;
    }

    public boolean isMissingPreviousProvider() {
        return isMissingPreviousProvider;
    }

    /**
     * Unlike getStatus, returns the raw field and may therefore give null for a Gson-filled
     * instance.
     */
    public RemoteDalmeZoStatusCode getStatusEnum() {
        return status;
    }

    /**
     * A code outside 0 to 3 throws before the assignment, so the previous status stays in place.
     */
    public void setStatus(int statusCode) {
        this.status = RemoteDalmeZoStatusCode.fromInteger(statusCode);
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    @Override
    public int hashCode() {
        // equals may match on contract number, account number or order id, so no single key can be hashed.
        return 0;
    }

    /**
     * Compares by the first identifier that is non-null on both sides, and never tries a later
     * identifier once an earlier one applies.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RemoteDalmeZoStatus)) {
            return false;
        }
        RemoteDalmeZoStatus that = ((RemoteDalmeZoStatus) obj);
        // Example: contract numbers "A" and "B" with equal order ids compare unequal, because this
        // branch alone decides the result.
        if (that.getContractNumber() != null && this.getContractNumber() != null) {
            return that.getContractNumber().equals(this.getContractNumber());
        } else if (that.getContractAccountNumber() != null && this.getContractAccountNumber() != null) {
            return that.getContractAccountNumber().equals(this.getContractAccountNumber());
        } else if (that.getOrderId() != null && this.getOrderId() != null) {
            return that.getOrderId().equals(this.getOrderId());
        } else {
            // When no identifier is present on both sides, this falls back to Object identity, so
            // two separate instances lacking all three ids are never equal.
            return super.equals(obj);
        }
    }
}
