/*
 * Declares resetting, updating, cancelling and reading contract tariffs as CampaignStatus values;
 * getTariff's Optional lets an absent tariff be something other than an error.
 */
package app.repository;

import java.util.Optional;

import app.consumption.CampaignStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface TariffRepository {
    Completable resetTariffs();

    Completable updateContractTariff(CampaignStatus campaignStatus, String nextContractStart, String previousContractEnd, String contractStart);

    Completable cancelTariff(String contractNumber);

    Single<Optional<CampaignStatus>> getTariff(String contractNumber, String contractStart, String contractEnd);
}
