package app.contracts;

import app.repository.MeterReadingRepository;

/**
 * Keeps one contract's meter readings current: each call loads the contract's full reading list
 * from the app API again, so the cached lists the screens read hold the server's state. Callers
 * pass the contract's Yello flag (customer or friend readings) and its number.
 */
public class PreferencesRepository {
    public final MeterReadingRepository meterReadingRepository;

    public PreferencesRepository(MeterReadingRepository meterReadingRepository) {
        this.meterReadingRepository = meterReadingRepository;
    }

    /**
     * Loads the readings of the contract from the app API into its cached list, blocking until they
     * are in; a failed request throws. The app API is asked even while the cached list is fresh (for
     * hours), so a reading just saved, changed or checked shows; the other contracts' cached lists,
     * which a list asked for with autoRead true comes from, stay, and so does this one offline.
     */
    public void save(boolean isYelloContract, String contractNumber) {
        meterReadingRepository.refreshMeterReadingList(isYelloContract, contractNumber).blockingAwait();
    }

    /**
     * For each contract of a full data load: the cached readings list.
     */
    public void setContractSettings(boolean isYelloContract, String contractNumber) {
        meterReadingRepository.getMeterReadingList(isYelloContract, contractNumber, true).blockingGet();
    }
}
