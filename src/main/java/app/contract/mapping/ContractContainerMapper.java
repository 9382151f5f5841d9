/*
 * Converts a RemoteContract from the remote API model into the repository's Contract, built as a
 * ContractContainerImpl. toContractContainer maps each remote field in turn: it translates remote
 * enums into repository enums, cuts timestamps down to midnight, and assembles the meter, the
 * counter list, the delivery address, the price lists and the renewal data. It hands the nested
 * customer to toCustomer and the price data to ContractMapper.toPriceData. Both methods are static
 * and keep no state, and every value is computed before the single constructor call at the end.
 */
package app.contract.mapping;

import app.api.MeterCounterMapper;
import app.contracts2.Address2;
import app.contracts2.Contract;
import app.contracts2.Customer;
import app.reminder.MeterBuilder;
import app.util.DateTimeUtils;
import builders.CustomerBuilder;
import contract.model.PriceTier;
import contract.model.RemoteContract;
import de.zalnolor.incontrol.api.model.userdata.Address;
import de.zalnolor.incontrol.api.model.userdata.CustomerAddress;
import de.zalnolor.incontrol.api.model.userdata.PredictionContractTypeRemote;
import de.zalnolor.incontrol.api.model.userdata.RemoteCommunicationData;
import de.zalnolor.incontrol.api.model.userdata.RemoteContractDurationUnit;
import de.zalnolor.incontrol.api.model.userdata.RemoteCustomer;
import de.zalnolor.incontrol.api.model.userdata.RemoteMeter;
import de.zalnolor.incontrol.api.model.userdata.RemoteMeterCounter;
import de.zalnolor.incontrol.api.model.userdata.RemoteMeterFlex;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;
import de.zalnolor.repository.dto.user_data.contract_container.ContractContainerImpl;
import de.zalnolor.repository.dto.user_data.contract_container.delivery_adress.DeliveryAddressImpl;
import de.zalnolor.repository.dto.user_data.customer.AddressImpl;
import de.zalnolor.repository.dto.user_data.customer.CommunicationDataImpl;
import de.zalnolor.repository.dto.user_data.customer.CustomerImpl;
import de.zalnolor.repository_contract.user_data.ContractDurationUnit;
import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.Counter;
import de.zalnolor.repository_contract.user_data.DeliveryState;
import de.zalnolor.repository_contract.user_data.PredictionContractType;
import de.zalnolor.repository_contract.user_data.PriceData;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import mappers.ContractItemMapper;
import strings.StringBuilderFactory;

/**
 * Holds static mapping functions only; the shown code keeps no fields and creates no instances.
 */
public class ContractContainerMapper {

    /**
     * Throws IllegalArgumentException when the prediction type, renewal unit or delivery state
     * holds a constant that no case of its switch covers, so a newly added remote constant makes
     * the whole mapping fail.
     */
    public static Contract toContractContainer(RemoteContract remote) {

        Optional<PredictionContractType> contractType;
        PredictionContractTypeRemote predictionType = remote.getPredictionType();
        // A missing prediction type is not an error: it stays an empty Optional here and later
        // becomes ContractType.UNKNOWN.
        if (predictionType == null) {
            contractType = Optional.empty();
        } else {
            switch (predictionType) {
                case GAS:
                    contractType = Optional.of(PredictionContractType.GAS);
                    break;
                case ELECTRICITY:
                    contractType = Optional.of(PredictionContractType.ELECTRICITY);
                    break;
                case HEAT_ELECTRICITY:
                    contractType = Optional.of(PredictionContractType.HEAT_ELECTRICITY);
                    break;
                case HEAT_ELECTRICITY_MIX:
                    contractType = Optional.of(PredictionContractType.HEAT_ELECTRICITY_MIX);
                    break;
                case HEAT_ELECTRICITY_DUO:
                    contractType = Optional.of(PredictionContractType.HEAT_ELECTRICITY_DUO);
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected PredictionContractType");

            }
        }

        String contractNumber = remote.getContractNumber();
        String descriptionCode = remote.getDescription();

        // Each remote timestamp is parsed and then reduced to its date at LocalTime.MIDNIGHT, so
        // any time of day is dropped; a value at half past two in the afternoon becomes midnight
        // of that same day. The same conversion is used for cycleStart and cycleEnd.
        LocalDateTime contractStart = LocalDateTime.of(DateTimeUtils.parseDateTime(remote.getContractStart()).toLocalDate(),
                LocalTime.MIDNIGHT);
        LocalDateTime deliveryStart = LocalDateTime.of(DateTimeUtils.parseDateTime(remote.getDeliveryStart()).toLocalDate(),
                LocalTime.MIDNIGHT);
        LocalDateTime deliveryEnd = LocalDateTime.of(DateTimeUtils.parseDateTime(remote.getDeliveryEnd()).toLocalDate(),
                LocalTime.MIDNIGHT);

        // Left as a raw Optional because it is passed unchanged to the ContractContainerImpl
        // constructor.
        Optional meterOpt;
        RemoteMeter remoteMeter = remote.getMeter();
        List<RemoteMeterFlex> remoteFlexMeters = remote.getFlexMeters();
        // A classic single meter takes priority: flex meters feed the meter only when getMeter()
        // is null and the flex list is non-empty.
        if (remoteMeter != null) {
            MeterBuilder meterBuilder = new MeterBuilder(2);
            meterBuilder.view = remoteMeter.getMeterNumber();
            meterBuilder.contractData = remoteMeter.getObisHt();
            meterBuilder.repository = remoteMeter.getObisNt();
            meterBuilder.dataSource = remoteMeter.getDigitCountHt();
            meterBuilder.listener = remoteMeter.getDecimalCountHt();
            meterBuilder.meterId = remoteMeter.getDigitCountNt();
            meterBuilder.tracker = remoteMeter.getDecimalCountNt();
            meterOpt = Optional.of(meterBuilder.toMeter());
        } else if (remoteFlexMeters != null && !remoteFlexMeters.isEmpty()) {
            MeterBuilder meterBuilder = new MeterBuilder(2);

            // Every flex meter writes into the same builder, so a later meter overwrites the
            // earlier meter number and any HT or NT values it sets; with several flex meters, the
            // last meter number and the last counter of each kind remain.
            for (RemoteMeterFlex flexMeter : remoteFlexMeters) {
                meterBuilder.view = flexMeter.getMeterNumber();

                for (RemoteMeterCounter counter : flexMeter.getCounters()) {

                    // Counters with these OBIS codes fill the HT values, all others the NT values
                    if (counter.getObisCode().startsWith("7-") ||
                            counter.getObisCode().contains("1.8.0") ||
                            counter.getObisCode().contains("1.8.1")) {

                        // For example, "1-0:1.8.0" and any code starting with "7-" land in these
                        // HT slots, while "1-0:2.8.0" matches none of the three tests and goes to
                        // the NT branch below.
                        meterBuilder.contractData = counter.getObisCode();
                        meterBuilder.dataSource = counter.getIntegerDigits();
                        meterBuilder.listener = counter.getFractionDigits();

                    } else {
                        meterBuilder.repository = counter.getObisCode();
                        meterBuilder.meterId = counter.getIntegerDigits();
                        meterBuilder.tracker = counter.getFractionDigits();
                    }
                }
            }

            meterOpt = Optional.of(meterBuilder.toMeter());
        } else {
            meterOpt = Optional.empty();
        }

        final RemoteMeter meterForCounters = remote.getMeter();
        final List<RemoteMeterFlex> flexMetersForCounters = remote.getFlexMeters();

        // The counter list uses the opposite priority to the meter above: flex meters win whenever
        // any are present, even if a single meter also exists.
        final List<Counter> counters;
        if (flexMetersForCounters != null && !flexMetersForCounters.isEmpty()) {
            final String meterNumber = flexMetersForCounters.get(0).getMeterNumber();
            // Only the first flex meter's counters are mapped, all tagged with that meter's
            // number; the cast is unchecked because the stream's element type comes from the
            // mapper.
            counters = (List<Counter>) flexMetersForCounters.get(0).getCounters().stream()
                    .map(new MeterCounterMapper(meterNumber, 1))
                    .collect(Collectors.toList());
        } else if (meterForCounters != null && meterForCounters.getMeterNumber() != null){
            List<Counter> data = new ArrayList<>();
            if (meterForCounters.getObisHt() != null) {
                // Missing digit or decimal counts become 0 rather than null. An HT counter is
                // added only when getObisHt() is non-null, and the NT block below follows the same
                // rule, so the list can hold zero, one or two entries.
                var htCounter = new Counter(
                    meterForCounters.getMeterNumber(),
                    meterForCounters.getObisHt(),
                    meterForCounters.getDigitCountHt() != null ? meterForCounters.getDigitCountHt().intValue() : 0,
                    meterForCounters.getDecimalCountHt() != null ? meterForCounters.getDecimalCountHt().intValue() : 0,
                    CounterComponentType.TYPE_HT
                );
                data.add(htCounter);
            }

            if (meterForCounters.getObisNt() != null) {
                var ntCounter = new Counter(
                        meterForCounters.getMeterNumber(),
                        meterForCounters.getObisNt(),
                        meterForCounters.getDigitCountNt() != null ? meterForCounters.getDigitCountNt().intValue() : 0,
                        meterForCounters.getDecimalCountNt() != null ? meterForCounters.getDecimalCountNt().intValue() : 0,
                        CounterComponentType.TYPE_NT
                    );
                data.add(ntCounter);
            }
            counters = data;
        } else {
            // An empty list stands for no counters instead of null, so consumers can iterate
            // without checking.
            counters = Collections.emptyList();
        }

        Optional deliveryAddress;
        Address remoteAddress = remote.getDeliveryAddress();

        if (remoteAddress == null) {
            deliveryAddress = Optional.empty();
        } else {
            // The builder serves only as a holder here; each value is cast back to String for the
            // DeliveryAddressImpl arguments.
            MeterBuilder addressBuilder = new MeterBuilder(1);
            addressBuilder.view = remoteAddress.getCountryCode();
            addressBuilder.contractData = remoteAddress.getZipCode();
            addressBuilder.repository = remoteAddress.getCity();
            addressBuilder.dataSource = remoteAddress.getDistrict();
            addressBuilder.listener = remoteAddress.getStreet();
            addressBuilder.meterId = remoteAddress.getHouseNumber();
            String houseNumber = remoteAddress.getHouseNumber();
            addressBuilder.tracker = houseNumber;
            // The house number fills the last two constructor parameters, once read back from the
            // builder as meterId and once from the local variable.
            deliveryAddress = Optional.of(new DeliveryAddressImpl((String) addressBuilder.view,
                    (String) addressBuilder.contractData, (String) addressBuilder.repository, (String) addressBuilder.dataSource,
                    (String) addressBuilder.listener, (String) addressBuilder.meterId, houseNumber));
        }

        String paymentMethod = remote.getPaymentMethod();
        // A null flag from the remote is treated as false.
        boolean yelloContract = remote.getYelloContract() == null ? false : remote.getYelloContract();
        List<PriceTier> priceTiers = remote.priceTiers;
        // A null tier list yields an empty list; otherwise each tier is converted through
        // ContractItemMapper.mapper, in the original order.
        List price = priceTiers == null ? Collections.emptyList() : priceTiers.stream().map(ContractItemMapper.mapper)
                .collect(Collectors.toList());
        List<PriceData> priceData = ContractMapper.toPriceData(remote.getPriceData());
        String productDescription = remote.getProductDescription();

        // Unlike the required dates above, the renewal period and termination date go through
        // parseDateOptional and stay Optional.
        Optional<LocalDate> renewalPeriod = DateTimeUtils.parseDateOptional(remote.getRenewalPeriod());
        Long renewalDeadline = remote.getRenewalDeadline();
        Optional<ContractDurationUnit> renewalTimeUnit;
        RemoteContractDurationUnit remoteTimeUnit = remote.getRenewalTimeUnit();
        if (remoteTimeUnit == null) {
            renewalTimeUnit = Optional.empty();
        } else {
            switch (remoteTimeUnit) {
                case DAYS:
                    renewalTimeUnit = Optional.of(ContractDurationUnit.DAYS);
                    break;
                case WEEKS:
                    renewalTimeUnit = Optional.of(ContractDurationUnit.WEEKS);
                    break;
                case MONTHS:
                    renewalTimeUnit = Optional.of(ContractDurationUnit.MONTHS);
                    break;
                case YEARS:
                    renewalTimeUnit = Optional.of(ContractDurationUnit.YEARS);
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected ContractDurationUnit");
            }
        }

        Optional<LocalDate> terminationDate = DateTimeUtils.parseDateOptional(remote.getTerminationDate());
        LocalDateTime cycleEnd = LocalDateTime.of(DateTimeUtils.parseDateTime(remote.getCycleEnd()).toLocalDate(),
                LocalTime.MIDNIGHT);
        Double annualConsumption = remote.getAnnualConsumption();
        List<String> tariffs = remote.getTariffs();
        LocalDateTime cycleStart = LocalDateTime.of(DateTimeUtils.parseDateTime(remote.getCycleStart()).toLocalDate(),
                LocalTime.MIDNIGHT);
        Double gasCalorificValue = remote.getGasCalorificValue();
        Double gasCompressibility = remote.getGasCompressibility();
        Optional<Customer> customer = toCustomer(remote.getCustomer());

        String rightToRefuseUntil = remote.getRightToRefuseUntil();
        // Only parsed when present; a null here becomes Optional.empty through ofNullable in the
        // constructor call.
        LocalDate rightToRefuseDate = rightToRefuseUntil != null ? DateTimeUtils.parseDate(rightToRefuseUntil) : null;

        DeliveryState deliveryState;
        // Switching on a null enum throws NullPointerException, so a remote contract without a
        // delivery state cannot be mapped.
        switch (remote.getDeliveryState()) {
            case UP_COMING_ACTIVE:
                deliveryState = DeliveryState.UP_COMING_ACTIVE;
                break;
            case ACTIVE:
                deliveryState = DeliveryState.ACTIVE;
                break;
            case TERMINATED:
                deliveryState = DeliveryState.TERMINATED;
                break;
            case FINISHED:
                deliveryState = DeliveryState.FINISHED;
                break;
            case CANCELLED:
                deliveryState = DeliveryState.CANCELLED;
                break;
            case CONFIRMATION_MISSING:
                deliveryState = DeliveryState.CONFIRMATION_MISSING;
                break;
            default:
                throw new IllegalArgumentException("Unexpected DeliveryState");
        }

        Optional dscLinkout = Optional.ofNullable(remote.getDscLinkout());

        ContractType type;
        // The three heat-electricity prediction types collapse into one
        // ContractType.HEAT_ELECTRICITY, while contractType keeps the finer distinction.
        if (!contractType.isPresent()) {
            type = ContractType.UNKNOWN;
        } else {
            switch (contractType.get()) {
                case GAS:
                    type = ContractType.GAS;
                    break;
                case ELECTRICITY:
                    type = ContractType.ELECTRICITY;
                    break;
                case HEAT_ELECTRICITY:
                case HEAT_ELECTRICITY_DUO:
                case HEAT_ELECTRICITY_MIX:
                    type = ContractType.HEAT_ELECTRICITY;
                    break;
                default:
                    throw new AssertionError(StringBuilderFactory.create("Unexpected prediction contract type: ").append(contractType.get()).toString());
            }
        }

        // The arguments are positional and several share a type, such as the Optional and
        // LocalDateTime values, so their order must match the constructor exactly.
        return new ContractContainerImpl(
                contractType, contractNumber, type, descriptionCode, contractStart, deliveryStart, deliveryEnd, meterOpt, deliveryAddress,
                paymentMethod, yelloContract, priceData, price, productDescription, renewalPeriod, renewalDeadline, renewalTimeUnit, terminationDate,
                cycleEnd, annualConsumption, tariffs, cycleStart, gasCalorificValue, gasCompressibility, customer,
                Optional.ofNullable(rightToRefuseDate), deliveryState, dscLinkout,
                counters
        );
    }

    /**
     * Returns empty for a null customer; otherwise it always returns a customer carrying the
     * number, zip-code address, optional e-mail data and name.
     */
    public static Optional<Customer> toCustomer(RemoteCustomer remoteCustomer) {
        if (remoteCustomer == null) {
            return Optional.empty();
        }

        final CustomerBuilder builder = new CustomerBuilder(15);
        builder.customerNumber = remoteCustomer.customerNumber;
        CustomerAddress customerAddress = remoteCustomer.address;
        // An AddressImpl is created even without a remote address, holding a null zip code in that
        // case.
        builder.address = new AddressImpl(customerAddress != null ? customerAddress.zipCode : null);

        final Optional communicationData;
        RemoteCommunicationData remote = remoteCustomer.communicationData;
        if (remote == null) {
            communicationData = Optional.empty();
        } else {
            communicationData = Optional.of(new CommunicationDataImpl(remote.getEmailAddress()));
        }
        // The builder field is set but not read back; the local Optional is passed straight to
        // CustomerImpl.
        builder.communicationData = communicationData;
        builder.nameAndPrefix = remoteCustomer.nameAndPrefix;

        // The builder fields are cast back to their concrete types because they are read out here
        // as raw values.
        return Optional.of(new CustomerImpl(
                (String) builder.customerNumber,
                (Address2) builder.address,
                communicationData,
                (String) builder.nameAndPrefix
        ));
    }
}
