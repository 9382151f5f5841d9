/*
 * Maps a contract to a Completable, and the kind fixed at construction chooses which one. Kind 0
 * gives a Completable that saves the contract's settings when it runs. Any other kind gives the
 * offline reading sync for the contract's number. ContractsDataLoader uses both kinds for each of
 * its contracts.
 */
package app.contracts;

import app.contracts2.Contract;

import contract.info.ContractInfo;

import de.zalnolor.incontrol.data.ContractDataRepository;

import java.util.function.Function;

import java.util.Objects;

import io.reactivex.Completable;

public final class ContractMapper implements Function {
    public final int kind;
    public final ContractDataRepository repository;

    public ContractMapper(ContractDataRepository contractDataRepository, int i) {
        this.kind = i;
        this.repository = contractDataRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ContractDataRepository contractDataRepository = this.repository;
                Contract contract = (Contract) obj;
                Objects.requireNonNull(contractDataRepository);
                // The flag and the number are read now, when apply runs, and the preference write
                // waits until the Completable is subscribed.
                return Completable.fromAction(new ContractSettingsUpdateAction(contractDataRepository, contract.isYelloContract(), contract.getContractNumber()));
            default:
                // The element is cast to ContractInfo as well as Contract, so it must be both, or
                // a ClassCastException is thrown.
                return this.repository.offlineReadingSyncer.buildSyncCompletable(((ContractInfo) ((Contract) obj)).getContractNumber());
        }
    }
}
