/*
 * Answers questions about offline meter readings by fetching the stored list from
 * OfflineMeterReadingRepository on each call and filtering it with reading and contract
 * predicates. Most methods block on that fetch and treat an absent list as empty.
 * observeReadingCount instead builds a lazy Single chain that turns any error into a count of 0.
 */
package app.meterreading4;

import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import app.base.ReadingFilter;

import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;

import app.contracts.ContractFilter;

import app.meterreading5.OfflineMeterReadingRepository;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import readings.ReadingPredicates;

import io.reactivex.Single;

public class OfflineReadingRepository implements app.repository2.OfflineReadingRepository {

    public final OfflineMeterReadingRepository readingCache;

    public OfflineReadingRepository(OfflineMeterReadingRepository offlineMeterReadingRepository) {
        this.readingCache = offlineMeterReadingRepository;
    }

    @Override
    public int getReadingCount() {
        List<OfflineMeterReading> readings = allReadings();
        // Only readings accepted by ReadingPredicates.COUNTABLE are counted, across all contracts,
        // and the long count is cast to int.
        return (int) readings.stream()
                .filter(ReadingPredicates.COUNTABLE)
                .count();
    }

    @Override
    public int countReadings(String kayId) {
        // Delegates to getReadings, so it shares that method's blocking fetch and contract filter.
        return getReadings(kayId).size();
    }

    @Override
    public int countPendingReadings(String kayId) {
        // Keeps only pending readings for the given contract; its ContractFilter differs from the
        // one in getReadings in its second argument.
        return (int) allReadings().stream()
                .filter(ReadingPredicates.PENDING)
                .filter(new ContractFilter(kayId, 4))
                .count();
    }

    @Override
    public List<OfflineMeterReading> getReadings(String contractId) {
        // blockingGet rethrows a failed fetch as an exception instead of returning an empty list.
        Optional<List<OfflineMeterReading>> offlineReadings = this.readingCache.getOfflineMeterReadings().blockingGet();
        if (!offlineReadings.isPresent()) {
            return new ArrayList<>();
        }
        return (List) offlineReadings.get().stream().filter(new ContractFilter(contractId, 5)).collect(Collectors.toList());
    }

    @Override public Single<Integer> observeReadingCount(String contractId) {
        Single offlineReadings = readingCache.getOfflineMeterReadings();
        // Nothing is fetched until the returned Single is subscribed. Example: an absent Optional
        // becomes an empty list, then an empty filtered stream, and the count is 0.
        SingleMap contractData = new SingleMap<Object, Object>(offlineReadings, readings -> ((Optional<List<OfflineMeterReading>>) readings).orElse(new ArrayList<>()));
        SingleMap selectedReadings = new SingleMap<Object, Object>(contractData, new ReadingSelector(contractId, 0));
        SingleMap readingCount = new SingleMap<Object, Object>(selectedReadings, readings -> (int) ((java.util.stream.Stream) readings).count());
        // An error from any step, the fetch included, is emitted as 0 instead of an error.
        return readingCount.onErrorReturnItem(0);
    }

    public List<OfflineMeterReading> allReadings() {
        // Blocks like the others; an empty Optional yields a new empty list.
        return this.readingCache.getOfflineMeterReadings().blockingGet().orElse(new ArrayList<>());
    }
}
