package app.repository;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.util.Optional;

import java.util.List;

import io.reactivex.Single;

public interface DalmeZoRepository {
    Single<Optional<DalmeZoState>> getDalmeZoState(String contractNumber);

    /**
     * This and setDalmeZoStates return void, so nothing can be chained on them and any
     * failure surfaces as a thrown exception, if at all.
     */
    void clearDalmeZo();

    void setDalmeZoStates(List<DalmeZoState> states);

    Single<DalmeZoState> getDalmeZoStateFor(String contractNumber, boolean invoiceType);
}
