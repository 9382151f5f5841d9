/*
 * Declares reads of a contract's billing data, installments, billing periods and invoice tokens,
 * each keyed by contract number. Most methods return RxJava Singles, and the Optional-wrapped
 * variants let an absent result arrive as an empty Optional instead of an error. findBillingPeriod
 * and findCurrentBillingPeriod instead return directly, so their caller waits on the calling
 * thread.
 */
package app.repository;

import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;
import de.zalnolor.repository_contract.user_data.InvoiceToken;

import java.util.Optional;

import java.util.List;

import io.reactivex.Single;

public interface BillingRepository {
    Single<List<BillingData>> getBillingData(String contractNumber);

    Single<List<Installment>> getInstallments(String contractNumber);

    Single<List<BillingData>> getBillingHistory(String contractNumber);

    Single<List<BillingPeriod>> getBillingPeriods(String contractNumber);

    Single<Optional<BillingPeriod>> getOptionalBillingPeriod(String contractNumber);

    Optional<BillingPeriod> findBillingPeriod(String contractNumber);

    Optional<BillingPeriod> findCurrentBillingPeriod(String contractNumber);

    Single<InvoiceToken> getInvoiceToken(String contractNumber, String invoiceNumber, String documentId);

    Single<Optional<List<BillingData>>> getOptionalBillingData(String contractNumber);

    Single<List<BillingData>> getPendingBilling(String contractNumber);

    /**
     * Adds no logic, so overriding getOptionalBillingPeriod changes this result too.
     */
    default Single<Optional<BillingPeriod>> getCurrentBillingPeriod(String contractNumber) {
        return getOptionalBillingPeriod(contractNumber);
    }
}
