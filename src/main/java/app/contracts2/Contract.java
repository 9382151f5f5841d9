/*
 * Declares the read-only contract view the screens use: identity and type, delivery and turnus
 * dates, meter and counters, address, prices, duration, consumption figures and delivery state
 * checks. Several parts come as Optional and several figures as boxed Long or Double, so callers
 * must handle absence in both forms.
 */
package app.contracts2;

import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository_contract.user_data.ContractDurationUnit;
import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.Counter;
import de.zalnolor.repository_contract.user_data.DeliveryState;
import de.zalnolor.repository_contract.user_data.PredictionContractType;
import de.zalnolor.repository_contract.user_data.PriceData;
import de.zalnolor.repository_contract.user_data.PriceDataScale;

import contract.info.ContractInfo;

import java.util.List;
import java.util.Optional;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * One energy supply contract of the user, as the data layer hands it to the screens.
 */
public interface Contract extends ContractInfo {
    String getContractNumber();

    ContractType getContractType();

    Optional<PredictionContractType> getPredictionContractType();

    String getProductDescription();

    String getDisplayName();

    LocalDateTime getStartDate();

    LocalDateTime getDeliveryStartDate();

    String getDeliveryStartDateAsString();

    String getDeliveryEndDateAsString();

    LocalDateTime getTurnusStart();

    LocalDateTime getTurnusEnd();

    /**
     * The meter number is offered here and again through getMeter; the interface does not tie the
     * two together.
     */
    Optional<Meter> getMeter();

    String getMeterNumber();

    MeterType getMeterType();

    List<Counter> getCounters();

    Optional<DeliveryAddress> getDeliveryAddress();

    DeliveryState getDeliveryState();

    String getPaymentType();

    List<PriceData> getPriceData();

    List<PriceDataScale> getPriceDataScales();

    boolean hasGraduatedPriceScales();

    /**
     * A boxed Long that can be null, with its unit as a separate Optional, so the types allow a
     * value without a unit.
     */
    Long getContractDurationValue();

    Optional<ContractDurationUnit> getContractDurationUnit();

    int getContractDurationUnitStringRes();

    Optional<String> getRenewalDateAsString();

    Optional<String> getTerminationDateAsString();

    Double getPastYearConsumption();

    List<String> getTariffs();

    Double getGasCalorificValue();

    Double getGasStateNumber();

    Optional<Customer> getContractPartner();

    Optional<LocalDate> getInstallmentSuspensionEndDate();

    Optional<String> getDscLinkout();

    boolean isYelloCustomer();

    boolean isYelloContract();

    boolean isGasContract();

    /**
     * Four delivery checks side by side; the interface does not state that they exclude one
     * another, so each is asked separately.
     */
    boolean hasValidDeliveryDate();

    boolean isInDelivery();

    boolean isNotYetInDelivery();

    boolean isNotAnymoreInDelivery();
}
