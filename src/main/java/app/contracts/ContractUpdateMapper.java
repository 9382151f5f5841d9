/*
 * Builds the refresh Completable for one contract of a ContractSyncService. Two branches run at
 * the same time. One cancels the tariff, then fetches the TelviVik result and turns its summary
 * into a consumption report through TariffGroup. The other fetches consumption from the reader.
 * The merge completes once both branches are done and fails on the first error.
 */
package app.contracts;

import app.contracts2.Contract;
import app.contracts2.UserContracts;

import io.reactivex.internal.operators.completable.CompletableMergeArray;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import consumption.ConsumptionSummary;
import installment.ConsumptionReport;

import java.util.function.Function;

import java.util.Objects;

public final class ContractUpdateMapper implements Function {
    public final ContractSyncService syncService;
    public final UserContracts userContracts;

    public ContractUpdateMapper(ContractSyncService contractSyncService, UserContracts userContracts) {
        this.syncService = contractSyncService;
        this.userContracts = userContracts;
    }

    @Override
    public final Object apply(Object obj) {
        ContractSyncService contractSyncService = this.syncService;
        UserContracts userContracts = this.userContracts;
        Contract contract = (Contract) obj;
        // Only builds the cancel Completable, and nothing is sent until the merged result is
        // subscribed.
        Completable cancelTariff = contractSyncService.sync.cancelTariff(contract.getContractNumber());
        // The writer receives isYelloCustomer and the reader below receives isYelloContract. These
        // are two different getters of the contract.
        Single telviVikResult = contractSyncService.writer.getTelviVikResult(userContracts, contract.getContractNumber(), contract.isYelloCustomer(), true).flatMap(new TariffGroup(contractSyncService, contract, 1));

        // The fetch is subscribed only after the cancel completes, so a failed cancel means it
        // never happens. fromSingle drops the report value and keeps only success or failure.
        Completable withTelviVik = cancelTariff.andThen(Completable.fromSingle(telviVikResult));
        Single readingTimeouts = contractSyncService.reader.fetchConsumption(userContracts, contract.getContractNumber(), contract.isYelloContract(), true);
        Objects.requireNonNull(readingTimeouts);
        CompletableSource[] completableSourceArr = {withTelviVik, Completable.fromSingle(readingTimeouts)};

        // Both sources are subscribed together. The merge ends when both complete, or at the first
        // error.
        return new CompletableMergeArray(completableSourceArr);
    }

    /**
     * Builds the consumption report of the contract from its energy check summary. The last
     * constructor argument is a marker of the call site.
     */
    public static final class TariffGroup implements io.reactivex.functions.Function<ConsumptionSummary, SingleSource<ConsumptionReport>> {
        /**
         * Gives access to the cache that builds the report.
         */
        public final ContractSyncService syncService;
        /**
         * Supplies the number and flag for the report request.
         */
        public final Contract contract;

        public TariffGroup(ContractSyncService syncService, Contract contract, int variant) {
            this.syncService = syncService;
            this.contract = contract;
        }

        @Override
        public SingleSource<ConsumptionReport> apply(ConsumptionSummary summary) {
            // Passes the contract's number and its isYelloContract flag together with the summary
            // from the TelviVik call.
            return syncService.cache.getConsumptionReport(contract.getContractNumber(), contract.isYelloContract(), summary);
        }
    }
}
