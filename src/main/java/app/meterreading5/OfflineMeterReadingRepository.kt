/*
 * Reactive store of offline meter readings. A Single delivers an Optional list, and separate
 * Completables save a reading, delete one by id or clear all.
 */
package app.meterreading5

import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface OfflineMeterReadingRepository {

    fun getOfflineMeterReadings(): Single<Optional<MutableList<OfflineMeterReading>>>

    fun saveReading(reading: OfflineMeterReading): Completable

    fun deleteReading(readingId: String): Completable

    fun clearAll(): Completable

}
