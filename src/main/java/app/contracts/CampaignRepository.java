package app.contracts;

import app.contracts2.UserContracts;

import io.reactivex.Completable;

/**
 * Brings the stored per-contract data (energy check, timeouts, consumption, tariffs) in line with the
 * user's contracts.
 */
public interface CampaignRepository {
    Completable buildContractUpdates(UserContracts contractInfo);

    void syncContracts(UserContracts contractInfo);

    /**
     * Called by the background data sync; the same as syncContracts.
     */
    default void updateCampaigns(UserContracts contractInfo) {
        syncContracts(contractInfo);
    }
}
