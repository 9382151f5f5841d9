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
     * Loads the readings of the contract from the app API, blocking until they are in; a failed
     * request throws. The cached lists are dropped first: they stay fresh for hours, so a reading
     * just saved, changed or checked would not show, and with autoRead true a list comes from the
     * cache only.
     */
    public void save(boolean isYelloContract, String contractNumber) {
        meterReadingRepository.clearMeterReadings()
                .andThen(meterReadingRepository.getMeterReadingList(isYelloContract, contractNumber, false)).blockingGet();
    }

    /**
     * For each contract of a full data load: the cached readings list.
     */
    public void setContractSettings(boolean isYelloContract, String contractNumber) {
        meterReadingRepository.getMeterReadingList(isYelloContract, contractNumber, true).blockingGet();
    }
}
