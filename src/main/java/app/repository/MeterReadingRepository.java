/*
 * Declares fetching, saving, deleting and clearing meter readings per contract, plus the reasons
 * that may explain a reading difference. Reads come as lists and as Optional-wrapped single
 * records. The two default methods only forward to abstract ones, so each implementation's
 * behaviour comes entirely from its abstract members.
 */
package app.repository;

import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.MeterReadingDifferenceReasonInformation;
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformation;

import app.contracts2.Contract;
import app.demomode.UserData;
import app.meterreading3.MeterReadingSummary;
import app.meterreading3.ServerMeterReading;

import java.util.Optional;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalDate;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MeterReadingRepository {
    public abstract Completable clearMeterReadings();

    public abstract Single<Map<String, Set<String>>> getMeterReadingGroups(Contract contract);

    /**
     * Deprecated, yet loadReadings still forwards here, so removing it means changing that default
     * first.
     */
    @Deprecated public abstract Single<List<MeterReadingSummary>> getLegacyMeterReadings(boolean details, String prevIndex2Token);

    public abstract Completable deleteMeterReading(String journalToken);

    /**
     * There are eight positional parameters, four of them booleans at non-adjacent positions, so a
     * misplaced flag compiles; match the declared order.
     */
    public abstract Single<SaveMeterReadingInformation> saveMeterReading(boolean isTemporary, Contract contract, boolean isEstimate, LocalDate meterReadingDate , boolean sendInstantToEinsInvest, String note, boolean addToJournal, List<CounterRecord> counterRecords);

    @Deprecated public abstract Single<List<MeterReadingSummary>> getLegacyMeterReadingRecords(boolean details, String prevIndexToken);

    public abstract Single<Optional<ServerMeterReading>> getOptionalMeterReadingRecord(boolean details, String contractNumber, boolean autoRead);

    public abstract Single<List<MeterReadingDifferenceReasonInformation>> getMeterReadingDifferenceReasons();

    public abstract Single<List<ServerMeterReading>> getMeterReadingList(boolean details, String contractNumber, boolean autoRead);

    /**
     * Loads the contract's readings from the app API into the cache, in place of its cached list; the other contracts'
     * lists stay, and a failed request leaves the cached list as it was.
     */
    public abstract Completable refreshMeterReadingList(boolean isYelloContract, String contractNumber);

    public abstract Single<Optional<ServerMeterReading>> getOptionalMeterReadingList(boolean details, String contractNumber, boolean autoRead);

    public abstract Single<List<ServerMeterReading>> getMeterReadingRecords(boolean details, String readingsDateToken);

    /** The user's contracts together with the contract's meter readings. */
    public abstract Single<UserData> loadMeterReadings(boolean isYelloContract, String contractNumber);

    /**
     * An alias only: both arguments reach loadMeterReadings unchanged.
     */
    default Single<UserData> loadUserData(boolean isYelloContract, String contractNumber) {
        return loadMeterReadings(isYelloContract, contractNumber);
    }

    /**
     * Forwards isYelloContract into the details position and contractNumber into the
     * prevIndex2Token position of getLegacyMeterReadings, so the result is whatever that
     * deprecated method yields for those values.
     */
    default Single<List<MeterReadingSummary>> loadReadings(boolean isYelloContract, String contractNumber) {
        return getLegacyMeterReadings(isYelloContract, contractNumber);
    }
}
