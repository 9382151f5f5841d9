/*
 * Keeps offline meter readings in a Room table as Gson-serialised JSON and exposes save, delete,
 * clear-all and load as RxJava streams. Each method fetches the DAO when it is called, wraps a
 * task callable and subscribes it on the IO scheduler, so no database work happens until something
 * subscribes. Loading turns each stored row back into a reading and replaces any error through
 * ResponseMapper.
 */
package app.offline;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import app.api.ResponseMapper;
import app.contract.mapping.GsonProvider;
import app.meterreading5.OfflineMeterReadingRepository;
import bralatix.HoursChecker;
import app.database.AppUpdateChecker;

import persistence.ClearReadingsTask;
import persistence.DeleteReadingTask;
import persistence.InsertReadingTask;
import persistence.LoadReadingsTask;
import persistence.OfflineMeterReadingDao;
import persistence.OfflineMeterReadingDaoImpl;
import persistence.OfflineMeterReadingEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import io.reactivex.Completable;
import io.reactivex.Single;

public class OfflineMeterReadingRepositoryImpl implements OfflineMeterReadingRepository {
    public final AppUpdateChecker database;

    /**
     * Source of the timestamp stored with each saved reading.
     */
    public HoursChecker clock;

    public final SchedulerProvider scheduler;

    public OfflineMeterReadingRepositoryImpl(AppUpdateChecker database, HoursChecker clock, SchedulerProvider scheduler) {
        this.database = database;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    @Override
    public Completable saveReading(OfflineMeterReading reading) {
        OfflineMeterReadingDao dao = database.getDatabase().offlineMeterReadingDao();
        // The time is read when saveReading is called, not when the Completable is subscribed, so
        // a delayed subscription still stores this earlier time.
        LocalDateTime time = clock.now();
        OfflineMeterReadingEntity entity = new OfflineMeterReadingEntity(
                GsonProvider.getGson().toJson(reading, OfflineMeterReading.class),
                reading.getId(),
                time);
        // The cast requires the database to return OfflineMeterReadingDaoImpl; any other DAO
        // throws ClassCastException here, synchronously, rather than through the Completable.
        return Completable.fromCallable(new InsertReadingTask((OfflineMeterReadingDaoImpl) dao, entity))
                .subscribeOn(scheduler.getIoScheduler());
    }

    @Override
    public Completable deleteReading(String id) {
        OfflineMeterReadingDaoImpl dao = (OfflineMeterReadingDaoImpl) database.getDatabase().offlineMeterReadingDao();
        return Completable.fromCallable(new DeleteReadingTask(dao, id))
                .subscribeOn(scheduler.getIoScheduler());
    }

    @Override
    public Completable clearAll() {
        OfflineMeterReadingDaoImpl dao = (OfflineMeterReadingDaoImpl) database.getDatabase().offlineMeterReadingDao();
        return Completable.fromCallable(new ClearReadingsTask(dao))
                .subscribeOn(scheduler.getIoScheduler());
    }

    @Override
    public Single<Optional<List<OfflineMeterReading>>> getOfflineMeterReadings() {
        OfflineMeterReadingDaoImpl dao = (OfflineMeterReadingDaoImpl) database.getDatabase().offlineMeterReadingDao();
        // Zero bind arguments because the query has no placeholders; it selects every stored row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OfflineMeterReadingEntity", 0);
        return Single.fromCallable(new LoadReadingsTask(dao, query))
                .subscribeOn(scheduler.getIoScheduler())
                // turn the stored JSON rows back into readings
                .map(rxdb -> {
                    List<OfflineMeterReading> offlineMeterReadings = new ArrayList<>();
                    rxdb.forEach(rxdbEntity -> {
                        // A row whose JSON cannot be parsed throws inside map, which fails the
                        // whole load and hands it to onErrorReturn instead of skipping just that
                        // row.
                        OfflineMeterReading offlineMeterReading = GsonProvider.getGson().fromJson(rxdbEntity.getJson(), OfflineMeterReading.class);
                        offlineMeterReadings.add(offlineMeterReading);
                    });
                    // Always a present Optional, so a table with no rows yields an Optional
                    // holding an empty list.
                    return Optional.of(offlineMeterReadings);
                })
                .onErrorReturn(ResponseMapper.failedMeterReadingsOrEmpty);
    }
}
