/*
 * Plain mutable record with only public fields and no behaviour; code that stores or reads it sets
 * and reads the fields directly.
 */
package app.dalmezo;

import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import org.threeten.bp.LocalDateTime;

/**
 * One row of DalmeZoStatusPendingProcessingEntity, keyed by orderId: a switch status still in
 * processing, with the data that is still missing for it.
 */
public class DalmeZoStatusPendingProcessingEntity {

    public LocalDateTime createdAt;
    public LocalDateTime startDate;
    public String processState;
    public String contractNumber;
    public ContractType contractType;
    public DalmeZoStatusCode statusCode;
    public String statusTitle;
    public String statusText;
    public String statusDescription;
    public String notificationTitle;
    public String notificationBody;
    /**
     * A boxed Double, so a missing installment value can stay null.
     */
    public Double installmentValue;
    public String buttonUrl;
    public String buttonText;
    public String plusProductTitle;
    public String plusProductDescription;
    public String orderId;
    /**
     * The missing flags are primitive booleans, so an unset flag reads as false, never null.
     */
    public boolean missingMeterNumber;
    public boolean missingPreviousProvider;
    public boolean missingCostumerId;
    public boolean missingMaloId;
    public String productName;
    /**
     * Primitive int, so an unset value reads as zero.
     */
    public int dayUntilDelivery;
    public String screenTitle;
    public String meterNumber;
    public String providerName;
    public String providerId;
    public String customerId;
    /**
     * Two separate flags; nothing here stops both from being true or both false.
     */
    public boolean gasContract;
    public boolean powerContract;
    public String maloId;
}
