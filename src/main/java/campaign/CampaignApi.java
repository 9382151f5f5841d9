package campaign;

import java.util.Optional;

import de.zalnolor.repository.dto.dnb.ProvidersInformation;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The supplier switch (welcome monitor): the pending switch state of a contract, the previous
 * providers to choose from, and the missing switch data the user sends to the server.
 */
public interface CampaignApi {
    /** The switch state of the contract; empty when none is known. */
    Single<Optional<DalmeZoState>> getPendingState(String identifier);

    /** Electricity or gas providers whose names match the query. */
    Single<ProvidersInformation> getProviders(String identifier, boolean isGasProvider);

    /** Sends the non-empty values of the switch data for the state's switch order. */
    Completable saveDnbData(DalmeZoState dalmeZoState, String counter, String previousSupplierCustomerNumber,
            String previousSupplierId, String referenceMonth, String gasMeteringPoint);
}
