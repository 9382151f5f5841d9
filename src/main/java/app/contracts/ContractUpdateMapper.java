package app.contracts;

import app.contracts2.Contract;
import app.contracts2.UserContracts;

import io.reactivex.internal.operators.completable.CompletableMergeArray;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.function.Function;

import java.util.Objects;

/**
 * Builds the update work for one contract: a tariff cancellation followed by the energy check
 * result, plus the reading timeouts.
 */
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
        Completable cancelTariff = contractSyncService.sync.cancelTariff(contract.getContractNumber());
        Single telviVikResult = contractSyncService.writer.getTelviVikResult(userContracts, contract.getContractNumber(), contract.isYelloCustomer(), true).m(new TariffGroup(contractSyncService, contract, 1));

        Completable withTelviVik = cancelTariff.andThen(Completable.fromSingle(telviVikResult));
        Single readingTimeouts = contractSyncService.reader.fetchConsumption(userContracts, contract.getContractNumber(), contract.isYelloContract(), true);
        // A null result from the reader fails here with NullPointerException before anything is
        // merged.
        Objects.requireNonNull(readingTimeouts);
        CompletableSource[] completableSourceArr = {withTelviVik, Completable.fromSingle(readingTimeouts)};

        // CompletableMergeArray subscribes to both sources together and completes once both have
        // completed. An error from either one ends the merge with that error.
        return new CompletableMergeArray(completableSourceArr);
    }
}
