/*
 * Converts remote billing responses into repository BillingData objects. The invoice inside each
 * response becomes a BillingPeriod whose start and end are aligned to midnight. The payment
 * statuses become installments through ContractMapper. Each installment is then linked back to the
 * BillingData that holds it. The list method applies the single-item conversion element by
 * element, keeping input order.
 */
package app.contract.mapping;

import de.zalnolor.incontrol.api.model.invoice.BillingDataResponse;
import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository.dto.billing_data.BillingDataImpl;
import de.zalnolor.repository.dto.user_data.contract_container.billing_period.BillingPeriodImpl;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import app.invoice.Invoice;
import app.time.TimeUtils;

public class BillingDataMapper {

    public static BillingData toBillingData(BillingDataResponse item) {
        // There is no null check here, so a response whose billingPeriod is null fails with a
        // NullPointerException on the next line.
        Invoice invoice = item.billingPeriod;
        // billingStart and billingEnd are epoch milliseconds reduced to a LocalDate. Both dates
        // are then set to the same LocalTime.MIDNIGHT.
        LocalDate start = TimeUtils.fromEpochMillis(invoice.billingStart).toLocalDate();
        LocalDate end = TimeUtils.fromEpochMillis(invoice.billingEnd).toLocalDate();

        // The argument order must match the BillingPeriodImpl constructor. Invoice and due dates
        // go through toOptionalDate, while the other values are passed straight from the invoice
        // getters.
        BillingPeriod billingPeriod = new BillingPeriodImpl(
                LocalDateTime.of(start, LocalTime.MIDNIGHT),
                LocalDateTime.of(end, LocalTime.MIDNIGHT),
                invoice.getContractNumber(),
                invoice.getInvoiceNumber(),
                TimeUtils.toOptionalDate(invoice.getInvoiceDate()),
                TimeUtils.toOptionalDate(invoice.getDueDate()),
                invoice.getInvoiceAmountGross(),
                invoice.getInvoiceAmount(),
                invoice.getDiscount(),
                invoice.getVoucherNumber(),
                invoice.getConsumption(),
                invoice.getConsumptionPrevious(),
                invoice.getDocumentId(),
                invoice.getCompressionFactor(),
                invoice.getGasCalorificValue(),
                invoice.getStorageRepositoryId());

        // toInstallments streams the list directly, so a null installments field fails here.
        ArrayList<Installment> paymentStatuses = ContractMapper.toInstallments(item.installments);

        BillingData billingData = new BillingDataImpl(billingPeriod, paymentStatuses);
        // The back-reference can only be set once the BillingDataImpl exists. It is applied to the
        // list returned by getInstallments() rather than to the local paymentStatuses.
        billingData.getInstallments().stream().forEach(payment -> payment.setParent(billingData));
        return billingData;
    }

    public static List<BillingData> toBillingDataList(List<BillingDataResponse> items) {
        // An empty input gives an empty list, and a null input throws.
        return items.stream().map(BillingDataMapper::toBillingData).collect(Collectors.toList());
    }
}
