/*
 * Provides RxJava functions selected by kind. Kind 0 turns an optional UserContracts into a
 * session token Single mapped by OptionalContractMapper, but only when welcome statuses exist. Any
 * other kind reports whether offline meter readings are pending. ContractsDataLoader uses kind 1.
 */
package app.contracts;

import app.contract.rx.OptionalContractMapper;
import app.contracts2.UserContracts;

import de.zalnolor.incontrol.data.ContractDataRepository;

import java.util.Optional;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

public final class DalmeZoLoader implements io.reactivex.functions.Function {
    public final int kind;
    public final ContractDataRepository repository;

    public DalmeZoLoader(ContractDataRepository contractDataRepository, int i) {
        this.kind = i;
        this.repository = contractDataRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ContractDataRepository contractDataRepository = this.repository;
                Optional optional = (Optional) obj;
                Objects.requireNonNull(contractDataRepository);
                // A missing value or an empty status list skips the session token call and yields
                // a Single of an empty Optional.
                if (!optional.isPresent() || ((UserContracts) optional.get()).getDalmeZoStatuses().isEmpty()) {
                    return Single.just(Optional.empty());
                }
                Single sessionToken = contractDataRepository.getSessionToken();
                OptionalContractMapper mapper = new OptionalContractMapper(optional);
                Objects.requireNonNull(sessionToken);
                // The token is mapped together with the original optional, and the token Single is
                // subscribed only when the result is.
                return new SingleMap<>(sessionToken, mapper);

            default:
                // The count is read when apply runs, not at subscription. For example, 2 stored
                // readings give true and none give false.
                return Single.just(this.repository.offlineReadingRepository.getReadingCount() > 0);
        }
    }
}
