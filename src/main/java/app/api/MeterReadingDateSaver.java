/*
 * Side-effect consumer that stores readingDate in shared preferences as the date of the latest
 * meter reading added in the app.
 */
package app.api;

import de.zalnolor.incontrol.data.local.SharedPreference;

public final class MeterReadingDateSaver implements io.reactivex.functions.Consumer {
    public final MeterReadingRepositoryImpl meterReadingRepository;
    public final boolean saveEnabled;
    public final boolean saveAllowed;
    public final String readingDate;

    public MeterReadingDateSaver(MeterReadingRepositoryImpl meterReadingRepository, boolean saveEnabled, boolean saveAllowed, String readingDate) {
        this.meterReadingRepository = meterReadingRepository;
        this.saveEnabled = saveEnabled;
        this.saveAllowed = saveAllowed;
        this.readingDate = readingDate;
    }

    @Override
    public final void accept(Object obj) {
        if (this.saveEnabled && this.saveAllowed) {
            this.meterReadingRepository.contractLookup.sharedPreference.savePreference(SharedPreference.DATE_OF_LATEST_METER_READING_ADDED_VIA_APP, this.readingDate);
        }
    }
}
