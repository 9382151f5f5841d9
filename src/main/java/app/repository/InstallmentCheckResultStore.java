package app.repository;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import app.consumption.CampaignStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps the last energy check result (CampaignStatus) of each contract together with the reading
 * it was computed for (the reading's date-time text and first meter value), in memory for the
 * app's lifetime. A result is found again only for the same contract and the same reading, so a
 * new reading makes the stored result stale; cancelTariff drops a contract's result and
 * resetTariffs all of them (logout).
 *
 * Callers pass (status, reading date-time, contract number, meter value) to updateContractTariff
 * and (reading date-time, contract number, meter value) to getTariff.
 */
public class InstallmentCheckResultStore implements TariffRepository {

    private static final class Entry {
        final String readingDateTime;
        final String meterValue;
        final CampaignStatus status;

        Entry(String readingDateTime, String meterValue, CampaignStatus status) {
            this.readingDateTime = readingDateTime;
            this.meterValue = meterValue;
            this.status = status;
        }
    }

    private final Map<String, Entry> entries = new HashMap<>();

    @Override
    public Completable resetTariffs() {
        return Completable.fromAction(() -> {
            synchronized (entries) {
                entries.clear();
            }
        });
    }

    @Override
    public Completable updateContractTariff(CampaignStatus campaignStatus, String readingDateTime, String contractNumber, String meterValue) {
        return Completable.fromAction(() -> {
            synchronized (entries) {
                entries.put(contractNumber, new Entry(readingDateTime, meterValue, campaignStatus));
            }
        });
    }

    @Override
    public Completable cancelTariff(String contractNumber) {
        return Completable.fromAction(() -> {
            synchronized (entries) {
                entries.remove(contractNumber);
            }
        });
    }

    @Override
    public Single<Optional<CampaignStatus>> getTariff(String readingDateTime, String contractNumber, String meterValue) {
        return Single.fromCallable(() -> {
            synchronized (entries) {
                Entry entry = entries.get(contractNumber);
                if (entry == null || !Objects.equals(entry.readingDateTime, readingDateTime) || !Objects.equals(entry.meterValue, meterValue)) {
                    return Optional.<CampaignStatus>empty();
                }
                return Optional.ofNullable(entry.status);
            }
        });
    }
}
