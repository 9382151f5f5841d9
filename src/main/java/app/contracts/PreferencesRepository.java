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
     * Loads the readings of the contract, blocking until they are in; a failed request throws. The
     * cached lists are dropped first, since a list asked for with autoRead true comes from the cache only.
     */
    public void save(boolean isYelloContract, String contractNumber) {
        meterReadingRepository.clearMeterReadings()
                .andThen(meterReadingRepository.getMeterReadingList(isYelloContract, contractNumber, false)).blockingGet();
    }

    /**
     * The same load, for each contract of a full data load.
     */
    public void setContractSettings(boolean isYelloContract, String contractNumber) {
        save(isYelloContract, contractNumber);
    }
}
