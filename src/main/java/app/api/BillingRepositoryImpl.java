/*
 * Serves billing data, periods, installments and invoice tokens for a contract by chaining
 * ApiService calls through the shared mapper constants of ApiResponseMapper and DomainMapper.
 * getOptionalBillingData underlies the period methods: it wraps the converted billing list in an
 * Optional and returns empty when the cached source has no value. The find methods block on those
 * streams with blockingGet, so they must not run where blocking the thread is not allowed.
 * publishCurrentBillingPeriod also blocks while it runs a callback for the first history entry.
 */
package app.api;

import bralatix.Converter;
import bralatix.SingleSuccessApiCallback;

import app.billing.ScreenFlowMapper;

import menu2.CommonHelper;

import de.zalnolor.incontrol.api.model.invoice.BillingDataResponse;
import de.zalnolor.incontrol.api.model.invoice.InvoiceTokenResponse;
import de.zalnolor.incontrol.data.events.EventLoadedCurrentBillingPeriod;
import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository.dto.user_data.contract_container.invoice.InvoiceTokenImpl;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;
import de.zalnolor.repository_contract.user_data.InvoiceToken;

import fallbacks.FallbackMapper;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Optional;

import java.util.List;


import io.reactivex.Single;

import app.repository.BillingRepository;

import retrofit2.Response;

import app.api2.ApiService;

public class BillingRepositoryImpl implements BillingRepository {

    /**
     * The only state; each method that fetches builds a new stream from it on every call.
     */
    public final ApiService api;

    public BillingRepositoryImpl(final ApiService api) {
        this.api = api;
    }

    @Override
    public Single<List<BillingData>> getBillingData(
            final String contractId
    ) {
        // Starts from the network, as getPendingBilling does, while getOptionalBillingData reads
        // the stored answer.
        final Single responses = api.getBillingData(contractId).fetchCachedOrNetwork();
        // Unwraps the body, passes the raw response list to ReadingListConsumer with 1, then
        // converts it to BillingData. The consumer runs inside the map, once per emitted value.
        // getPendingBilling builds the same chain with 0 and its own constants.
        final SingleMap unwrapped = new SingleMap<>(responses, DomainMapper.UNWRAP_LIST_J);
        final SingleMap published =
                new SingleMap<>(unwrapped, new ReadingListConsumer(this, 1));
        return new SingleMap<>(published, ApiResponseMapper.LIST_MAPPER_K);
    }

    @Override
    public Single<List<Installment>> getInstallments(
            final String contractId
    ) {
        // DomainMapper case 5 wraps the plan response in a SingleApiCallback tied to
        // ApiEventInstallmentsPlan, and flatMap subscribes to the Single it returns.
        return api.getCurrentInstallmentsPlan(contractId)
                .flatMap(DomainMapper.SAVE_METER_READING_SINGLE);
    }

    @Override
    public Single<List<BillingData>> getBillingHistory(
            final String contractId
    ) {
        // An absent Optional becomes an EmptyResultSetException, so an empty store and any
        // upstream error both go to ScreenFlowMapper, which receives this repository and the
        // contract id.
        return getOptionalBillingData(contractId)
                .map(ApiResponseMapper.REQUIRE_PRESENT_LIST)
                .onErrorResumeNext(new ScreenFlowMapper(this, contractId));
    }

    @Override
    public Single<List<BillingPeriod>> getBillingPeriods(
            final String contractId
    ) {
        // DomainMapper case 2 passes a present list to TO_CONTRACT_ITEM; an absent one gives
        // ListSupplier.EMPTY_LIST.
        return getOptionalBillingData(contractId)
                .map(DomainMapper.OPTIONAL_MAP_LIST);
    }

    @Override
    public Single<Optional<BillingPeriod>> getOptionalBillingPeriod(
            final String contractId
    ) {
        final Single<Optional<List<BillingData>>> billingData =
                getOptionalBillingData(contractId);
        final SingleMap periods =
                new SingleMap<>(billingData, DomainMapper.OPTIONAL_MAP_LIST);
        // Each period is emitted in turn and only the last survives. Example: [p1, p2, p3] gives
        // Optional.of(p3). An empty list makes lastOrError fail, and the error mapper logs that
        // and turns it into Optional.empty(), as it does for any upstream error.
        final Single lastPeriod =
                new SingleFlatMapObservable<>(periods, ApiResponseMapper.FROM_ITERABLE)
                        .lastOrError();
        return new SingleMap<>(lastPeriod, DomainMapper.OPTIONAL_BILLING_PERIOD)
                .onErrorReturn(ApiResponseMapper.EMPTY_ON_BILLING_ERROR);
    }

    @Override
    public Optional<BillingPeriod> findBillingPeriod(
            final String contractId
    ) {
        // onErrorReturn replaces an error with what CONTRACT_LIST_MAPPER returns before
        // blockingGet waits for the result.
        final List periods = (List) getOptionalBillingData(contractId)
                .map(DomainMapper.OPTIONAL_MAP_LIST)
                .onErrorReturn(FallbackMapper.CONTRACT_LIST_MAPPER)
                .blockingGet();
        // Picks the second-to-last period. Example: [p1, p2, p3] has size 3, so index 1 gives p2.
        // With fewer than two periods there is no earlier one, and the result is empty.
        if (periods.size() >= 2) {
            return Optional.of((BillingPeriod) periods.get(periods.size() - 2));
        }
        return Optional.empty();
    }

    @Override
    public Optional<BillingPeriod> findCurrentBillingPeriod(
            final String contractId
    ) {
        // Blocks until getOptionalBillingPeriod emits; errors there have already become
        // Optional.empty(), so this returns the last period or empty.
        return getOptionalBillingPeriod(contractId)
                .blockingGet();
    }

    @Override
    public Single<InvoiceToken> getInvoiceToken(
            final String invoiceId,
            final String encryptedContractId,
            final String encryptedReadingDate
    ) {
        final Single invoiceToken = api.getInvoiceToken(
                invoiceId,
                encryptedContractId,
                encryptedReadingDate);
        // The network Single emits a Response, and case 6 turns it into a Single driven by a
        // callback whose converter is InvoiceTokenMapper.
        return new SingleFlatMap<>(invoiceToken, ApiResponseMapper.INVOICE_TOKEN_SINGLE);
    }

    @Override
    public Single<Optional<List<BillingData>>> getOptionalBillingData(
            final String contractId
    ) {
        // switchIfEmpty supplies Optional.empty() when the cached source ends without a value, so
        // absence arrives as a value and not as an error.
        return api.getBillingData(contractId)
                .fetchMaybeCached()
                .map(ApiResponseMapper.UNWRAP_INSTALLMENT_LIST)
                .map(DomainMapper.LIST_MAPPER)
                .map(ApiResponseMapper.OPTIONAL_LIST)
                .switchIfEmpty(Single.just(Optional.empty()));
    }

    @Override
    public Single<List<BillingData>> getPendingBilling(
            final String contractId
    ) {
        // From the network: the sync compares this list with the stored one, which a cached answer would repeat.
        final Single responses = api.getBillingData(contractId).fetchCachedOrNetwork();
        final SingleMap unwrapped = new SingleMap<>(responses, DomainMapper.UNWRAP_LIST);
        final SingleMap published =
                new SingleMap<>(unwrapped, new ReadingListConsumer(this, 0));
        return new SingleMap<>(published, ApiResponseMapper.LIST_MAPPER);
    }

    public final void publishCurrentBillingPeriod(
            final List<BillingDataResponse> billingHistory
    ) {
        // An empty history publishes nothing and builds no callback.
        if (billingHistory.isEmpty()) {
            return;
        }

        // Element 0 is taken as the current period.
        BillingDataResponse currentBillingPeriod = billingHistory.get(0);

        // Wrapped as a successful Retrofit response so the same callback type used for network
        // answers can convert it and raise EventLoadedCurrentBillingPeriod; no error body type is
        // given.
        Response response =
                Response.success(currentBillingPeriod);

        final SingleSuccessApiCallback callback = new SingleSuccessApiCallback<>(
                response,
                new CommonHelper(27),
                EventLoadedCurrentBillingPeriod.class,
                null
        );
        // blockingGet runs the callback on the calling thread and rethrows any error it signals.
        new SingleCreate<>(callback)
                .blockingGet();
    }

    public static class InvoiceTokenMapper implements Converter {

        @Override
        public Object convert(final Object from) {
            final InvoiceTokenResponse response = (InvoiceTokenResponse) from;

            final InvoiceTokenResponse.InvoiceTokenResult result = response.result;
            // A missing result yields a token object that holds null, not an error.
            final String token = result != null ? result.token : null;
            return new InvoiceTokenImpl(token);
        }

    }
}
