/*
 * Holds one status record for a contract, with texts, flags, identifiers, a start date and an
 * optional installment, and exposes it through the DalmeZoState interface. Instances come from the
 * full constructor, from the empty constructor, or from a Parcel through CREATOR. writeToParcel
 * and the Parcel constructor share one fixed field order that differs from the constructor's
 * parameter order, so the two must change together. The contract type stays a raw string, and
 * getContractType and the two type checks derive their answers from it on each call. equals and
 * hashCode both cover every instance field.
 */
package de.zalnolor.repository.dto.user_data.welcome_monito_status;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import java.util.Optional;

import java.util.Objects;

import app.contract.mapping.ContractMapper;

import org.threeten.bp.LocalDateTime;

@Keep
public class DalmeZoStatusImpl implements DalmeZoState, Parcelable {

    /**
     * Android looks up this public static CREATOR field to rebuild instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<DalmeZoStatusImpl> CREATOR = new Creator<DalmeZoStatusImpl>() {
        @Override
        public DalmeZoStatusImpl createFromParcel(Parcel in) {
            return new DalmeZoStatusImpl(in);
        }

        @Override
        public DalmeZoStatusImpl[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new DalmeZoStatusImpl[size];
        }
    };

    private String processState;

    private String contractNumber;

    /**
     * Kept as the raw text received; it is mapped through ContractMapper only when getContractType
     * is called, and equals compares the raw text, so "Gas" and "gas" make two instances unequal.
     */
    private String contractType;

    private DalmeZoStatusCode status;

    private String statusTitle;

    private String statusText;

    private String statusDescription;

    private String notificationTitle;

    private String notificationBody;

    /**
     * Exposed through getStartDate, not through a getter named after the field.
     */
    private LocalDateTime deliveryStartDate;

    /**
     * Boxed so that absence can be stored as null; the constructor unwraps an Optional into it and
     * getInstallmentValue wraps it again.
     */
    private Double installmentValue;

    private String buttonUrl;

    private String buttonText;

    private String plusProductTitle;

    private String plusProductDescription;

    private String orderId;

    /**
     * These three flags are set only by the constructors and have no setters.
     */
    private boolean isMissingMeterNumber;

    private boolean isMissingPreviousProvider;

    private boolean isMissingCustomerId;

    private String productName;

    /**
     * A plain int, so the empty constructor leaves it at 0.
     */
    private int daysUntilDelivery;

    private String screenTitle;

    private String meterNumber;

    private String providerName;

    private String providerId;

    private String customerId;

    private String maloId;

    /**
     * Unlike the other missing flags, this flag and maloId have setters, so they can change after
     * construction.
     */
    private boolean missingMaloId;

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // getClass requires an exact class match, so an instance of a subclass never equals a
        // DalmeZoStatusImpl even when every field matches.
        if(o == null || getClass() != o.getClass()) return false;
        DalmeZoStatusImpl that = (DalmeZoStatusImpl) o;
        // The enum status is compared by identity and the reference fields with Objects.equals,
        // where two nulls count as equal.
        return  isMissingMeterNumber == that.isMissingMeterNumber &&
                isMissingPreviousProvider == that.isMissingPreviousProvider &&
                isMissingCustomerId == that.isMissingCustomerId &&
                daysUntilDelivery == that.daysUntilDelivery &&
                Objects.equals(processState, that.processState) &&
                Objects.equals(contractNumber, that.contractNumber) &&
                Objects.equals(contractType, that.contractType) &&
                status == that.status &&
                Objects.equals(statusTitle, that.statusTitle) &&
                Objects.equals(statusText, that.statusText) &&
                Objects.equals(statusDescription, that.statusDescription) &&
                Objects.equals(notificationTitle, that.notificationTitle) &&
                Objects.equals(notificationBody, that.notificationBody) &&
                Objects.equals(deliveryStartDate, that.deliveryStartDate) &&
                Objects.equals(installmentValue, that.installmentValue) &&
                Objects.equals(buttonUrl, that.buttonUrl) &&
                Objects.equals(buttonText, that.buttonText) &&
                Objects.equals(plusProductTitle, that.plusProductTitle) &&
                Objects.equals(plusProductDescription, that.plusProductDescription) &&
                Objects.equals(orderId, that.orderId) &&
                Objects.equals(productName, that.productName) &&
                Objects.equals(screenTitle, that.screenTitle) &&
                Objects.equals(meterNumber, that.meterNumber) &&
                Objects.equals(providerName, that.providerName) &&
                Objects.equals(providerId, that.providerId) &&
                Objects.equals(customerId, that.customerId) &&
                missingMaloId == that.missingMaloId &&
                Objects.equals(maloId, that.maloId);
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getButtonUrl() {
        return buttonUrl;
    }

    @Override
    public String getContractNumber() {
        return contractNumber;
    }

    @Override
    public ContractType getContractType() {
        // Maps the stored string on every call; whatever ContractMapper returns for null or
        // unknown text is passed on unchanged.
        return ContractMapper.toContractType(contractType);
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public int getDaysUntilDelivery() {
        return daysUntilDelivery;
    }

    @Override
    public Optional<Double> getInstallmentValue() {
        // Wraps the field on each call, so a null installment yields Optional.empty() and never
        // null.
        return Optional.ofNullable(installmentValue);
    }

    @Override
    public String getMaloId() {
        return maloId;
    }

    @Override
    public String getMeterNumber() {
        return meterNumber;
    }

    @Override
    public String getNotificationBody() {
        return notificationBody;
    }

    @Override
    public String getNotificationTitle() {
        return notificationTitle;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getPlusProductDescription() {
        return plusProductDescription;
    }

    @Override
    public String getPlusProductTitle() {
        return plusProductTitle;
    }

    @Override
    public String getProcessState() {
        return processState;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }

    @Override
    public LocalDateTime getStartDate() {
        return deliveryStartDate;
    }

    @Override
    public DalmeZoStatusCode getStatus() {
        return status;
    }

    @Override
    public String getStatusDescription() {
        return statusDescription;
    }

    @Override
    public String getStatusText() {
        return statusText;
    }

    @Override
    public String getStatusTitle() {
        return statusTitle;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal instances get equal hash codes;
        // the booleans, the int and the Double are boxed for Objects.hash. setMaloId and
        // setMissingMaloId change hashed fields, so an instance must not be changed while it sits
        // in a hash-based set or map.
        return Objects.hash(
                processState,
                contractNumber,
                contractType,
                status,
                statusTitle,
                statusText,
                statusDescription,
                notificationTitle,
                notificationBody,
                deliveryStartDate,
                installmentValue,
                buttonUrl,
                buttonText,
                plusProductTitle,
                plusProductDescription,
                orderId,
                isMissingMeterNumber,
                isMissingPreviousProvider,
                isMissingCustomerId,
                productName,
                daysUntilDelivery,
                screenTitle,
                meterNumber,
                providerName,
                providerId,
                customerId,
                maloId,
                missingMaloId
        );
    }

    @Override
    public boolean isGasContract() {
        // A null type gives false; otherwise the lowercased text must equal "gas" exactly, so
        // "Gas" and "GAS" match but " gas" with a leading space does not.
        return contractType != null && contractType.toLowerCase().equals("gas");
    }

    @Override
    public boolean isMissingCustomerId() {
        return isMissingCustomerId;
    }

    @Override
    public boolean isMissingMaloId() {
        return missingMaloId;
    }

    @Override
    public boolean isMissingMeterNumber() {
        return isMissingMeterNumber;
    }

    @Override
    public boolean isMissingPreviousProvider() {
        return isMissingPreviousProvider;
    }

    @Override
    public boolean isPowerContract() {
        // Same rule as isGasContract with the literal "strom", e.g. "Strom" gives true and null
        // gives false.
        return contractType != null && contractType.toLowerCase().equals("strom");
    }

    @Override
    public boolean isYelloCustomer() {
        // Returns true whatever the fields hold.
        return true;
    }

    /**
     * Changes a field that equals and hashCode read.
     */
    public void setMaloId(String maloId) {
        this.maloId = maloId;
    }

    public void setMissingMaloId(boolean missingMaloId) {
        this.missingMaloId = missingMaloId;
    }

    /**
     * Leaves reference fields null, booleans false and daysUntilDelivery 0; status has no setter,
     * so such an instance keeps a null status.
     */
    public DalmeZoStatusImpl() {
    }

    public DalmeZoStatusImpl(
            String processState,
            String contractNumber,
            String contractType,
            DalmeZoStatusCode status,
            String statusTitle,
            String statusText,
            String statusDescription,
            String notificationTitle,
            String notificationBody,
            LocalDateTime deliveryStartDate,
            Optional<Double> installmentValue,
            String buttonUrl,
            String buttonText,
            String plusProductTitle,
            String plusProductDescription,
            String orderId,
            boolean isMissingMeterNumber,
            boolean isMissingPreviousProvider,
            boolean isMissingCustomerId,
            String productName,
            int daysUntilDelivery,
            String screenTitle,
            String meterNumber,
            String providerName,
            String providerId,
            String customerId,
            String maloId,
            boolean missingMaloId
    ) {
        this.processState = processState;
        this.contractNumber = contractNumber;
        this.contractType = contractType;
        this.status = status;
        this.statusTitle = statusTitle;
        this.statusText = statusText;
        this.statusDescription = statusDescription;
        this.notificationTitle = notificationTitle;
        this.notificationBody = notificationBody;
        this.deliveryStartDate = deliveryStartDate;
        // A null Optional is treated like an empty one: both store null instead of throwing.
        if (installmentValue != null) {
            this.installmentValue = installmentValue.orElse(null);
        } else {
            this.installmentValue = null;
        }
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.plusProductTitle = plusProductTitle;
        this.plusProductDescription = plusProductDescription;
        this.orderId = orderId;
        this.isMissingMeterNumber = isMissingMeterNumber;
        this.isMissingPreviousProvider = isMissingPreviousProvider;
        this.isMissingCustomerId = isMissingCustomerId;
        this.productName = productName;
        this.daysUntilDelivery = daysUntilDelivery;
        this.screenTitle = screenTitle;
        this.meterNumber = meterNumber;
        this.providerName = providerName;
        this.providerId = providerId;
        this.customerId = customerId;
        this.maloId = maloId;
        this.missingMaloId = missingMaloId;
    }

    @Override
    public int describeContents() {
        // 0 declares that none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: the Parcel constructor reads it back position by
        // position, and it differs from the constructor's parameter order, e.g. deliveryStartDate
        // and status come after customerId. A new field needs a write here and a read at the same
        // position there.
        dest.writeString(processState);
        dest.writeString(contractNumber);
        dest.writeString(contractType);
        dest.writeString(statusTitle);
        dest.writeString(statusText);
        dest.writeString(statusDescription);
        dest.writeString(notificationTitle);
        dest.writeString(notificationBody);
        dest.writeString(buttonUrl);
        dest.writeString(buttonText);
        dest.writeString(plusProductTitle);
        dest.writeString(plusProductDescription);
        dest.writeString(orderId);
        // Each boolean takes one byte, 1 or 0, matching the readByte calls on the reading side.
        dest.writeByte((byte) (isMissingMeterNumber ? 1 : 0));
        dest.writeByte((byte) (isMissingPreviousProvider ? 1 : 0));
        dest.writeByte((byte) (isMissingCustomerId ? 1 : 0));
        dest.writeString(productName);
        dest.writeInt(daysUntilDelivery);
        dest.writeString(screenTitle);
        dest.writeString(meterNumber);
        dest.writeString(providerName);
        dest.writeString(providerId);
        dest.writeString(customerId);
        // Written with Java serialization, and null is recorded so that it reads back as null.
        dest.writeSerializable(deliveryStartDate);

        // Ein Double kann nicht als null geschrieben werden, deshalb steht ein Flag-Byte davor
        if (installmentValue != null) {
            dest.writeByte((byte) 1);
            // Auto-unboxing happens here, which is why the null check must come first.
            dest.writeDouble(installmentValue);
        } else {
            dest.writeByte((byte) 0);
        }

        // Only the ordinal is written. Reordering, inserting or removing DalmeZoStatusCode
        // constants changes which status an already written parcel maps back to. A null status
        // throws here.
        dest.writeInt(status.ordinal());
        dest.writeString(maloId);
        dest.writeByte((byte) (missingMaloId ? 1 : 0));
    }

    public DalmeZoStatusImpl(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them; a single mismatch shifts
        // every later read onto the wrong value or type.
        processState = in.readString();
        contractNumber = in.readString();
        contractType = in.readString();
        statusTitle = in.readString();
        statusText = in.readString();
        statusDescription = in.readString();
        notificationTitle = in.readString();
        notificationBody = in.readString();
        buttonUrl = in.readString();
        buttonText = in.readString();
        plusProductTitle = in.readString();
        plusProductDescription = in.readString();
        orderId = in.readString();
        // Any non-zero byte reads as true, though writeToParcel only writes 1 or 0.
        isMissingMeterNumber = in.readByte() != 0;
        isMissingPreviousProvider = in.readByte() != 0;
        isMissingCustomerId = in.readByte() != 0;
        productName = in.readString();
        daysUntilDelivery = in.readInt();
        screenTitle = in.readString();
        meterNumber = in.readString();
        providerName = in.readString();
        providerId = in.readString();
        customerId = in.readString();
        // The cast relies on the value at this position being a LocalDateTime or null.
        deliveryStartDate = (LocalDateTime) in.readSerializable();

        // Flag-Byte zeigt an, ob ein Double folgt
        if (in.readByte() != 0) {
            installmentValue = in.readDouble();
        } else {
            installmentValue = null;
        }

        // An ordinal outside values() throws ArrayIndexOutOfBoundsException, e.g. ordinal 4 read
        // after the enum has shrunk to four constants.
        status = DalmeZoStatusCode.values()[in.readInt()];
        maloId = in.readString();
        // Read last because writeToParcel writes this flag last.
        missingMaloId = in.readByte() != 0;
    }
}
