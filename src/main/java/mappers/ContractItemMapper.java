package mappers;

import app.contract.mapping.ContractMapper;
import app.invoice.PaymentStatus;
import app.meterreading3.MeterReadingSummary;
import app.meterreading3.ServerMeterReading;

import contract.model.PriceTier;

import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryCustomer;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.user_data.contract_container.installment.InstallmentImpl;
import de.zalnolor.repository_contract.user_data.Installment;
import de.zalnolor.repository_contract.user_data.PriceDataScale;

import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.threeten.bp.LocalDate;

import telvivik.TelviVikResult;

/**
 * The mapping functions that the repositories and mappers hand to streams and optionals.
 */
public class ContractItemMapper {

    /**
     * The due date comes as epoch milliseconds; invoice and contract number are set later by the
     * caller.
     */
    public static final Function<PaymentStatus, Installment> TO_INSTALLMENT = status -> new InstallmentImpl(
            new DateTimeHelper().toLocalDateTime(status.getDueDate()),
            status.getAmount(),
            status.getAmountOpen(),
            status.getPaymentAmount(),
            status.isInstallmentAdjustable(),
            status.getSettlementStatus(),
            null,
            null);

    public static final Function<PriceTier, PriceDataScale> mapper = tier -> new PriceDataScale(
            tier.getMinPrice(), tier.getMaxPrice(), ContractMapper.toPriceData(tier.getPriceData()));

    public static final Function<CounterRecord, SaveMeterReadingEntryCustomer.MeterReadingEntry> COUNTER_TO_ENTRY =
            record -> new SaveMeterReadingEntryCustomer.MeterReadingEntry(record.getObisCode(), (double) record.getValue());

    public static final Function<TelviVikResult, LocalDate> CONSUMPTION_DATE = TelviVikResult::getDate;

    public static final Function<ServerMeterReading, MeterReadingSummary> readingDateTime = ForecastErrorMapper.TO_SUMMARY;

    /** Each item of a set as it is: the set is copied, not changed. */
    public static final Function<Object, Object> SET_ITEM_MAPPER = Function.identity();

    /** The value of a present Optional as a list of its own. */
    public static final Function<Collection<?>, List<?>> OPTIONAL_VALUE_MAPPER = ArrayList::new;

    /** The billing periods of the billing data, in order; data without a period is left out. */
    public static final Function<List<BillingData>, List<BillingPeriod>> TO_CONTRACT_ITEM = billingData ->
            billingData.stream().map(BillingData::getBillingPeriod).filter(Objects::nonNull).collect(Collectors.toList());

    /** A present value as a Maybe of it. */
    public static final Function<Object, MaybeSource<Object>> TO_REACTIVE = Maybe::just;

    /** An offline reading's reading date and time, to find the latest one. */
    public static final Function<OfflineMeterReading, org.threeten.bp.LocalDateTime> SORT_KEY = OfflineMeterReading::getReadingDateTime;

    /** A reading summary's date and time, to find the latest reading among summaries and offline readings. */
    public static final Function<MeterReadingSummary, org.threeten.bp.LocalDateTime> TO_FORECAST_ERROR = MeterReadingSummary::getDateTime;
}
