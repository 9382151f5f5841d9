package app.repository;

import j$.util.Optional;

import tariff.CampaignStatus;

import reactive.Completable;
import reactive.Single;

public interface TariffRepository {
    Completable resetTariffs();

    /**
     * The three date arguments are plain Strings, so the compiler checks neither their order nor
     * their format.
     */
    Completable updateContractTariff(CampaignStatus campaignStatus, String nextContractStart, String previousContractEnd, String contractStart);

    Completable cancelTariff(String contractNumber);

    Single<Optional<CampaignStatus>> getTariff(String contractNumber, String contractStart, String contractEnd);
}
