package app.contracts;

import app.contracts2.Contract;
import app.contracts2.UserContracts;

import io.reactivex.internal.operators.completable.CompletableMergeArray;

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
        xl.a_2 cancelTariff = contractSyncService.sync.cancelTariff(contract.getContractNumber());
        xl.s_2 telviVikResult = contractSyncService.writer.getTelviVikResult(userContracts, contract.getContractNumber(), contract.isYelloCustomer(), true).m(new TariffGroup(contractSyncService, contract, 1));

        xl.a_2 withTelviVik = cancelTariff.d(new gm.d_2<>(telviVikResult));
        xl.s_2 readingTimeouts = contractSyncService.reader.getReadingTimeouts(userContracts, contract.getContractNumber(), contract.isYelloContract(), true);
        // A null result from the reader fails here with NullPointerException before anything is
        // merged.
        Objects.requireNonNull(readingTimeouts);
        xl.d_2[] completableSourceArr = {withTelviVik, new gm.d_2<>(readingTimeouts)};

        // CompletableMergeArray subscribes to both sources together and completes once both have
        // completed. An error from either one ends the merge with that error.
        return new CompletableMergeArray(completableSourceArr);
    }
}
