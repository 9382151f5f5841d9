/*
 * A meter reading from the server that is exposed as a MeterReadingSummary and parcelled with
 * hand-written code. writeToParcel and createFromParcel must keep the same field order. That order
 * is the id, the date as a Serializable, the two enums by name, the description, a record count
 * followed by the records, four nullable doubles each preceded by a 1 or 0 presence int, and then
 * four booleans as ints. A field added or moved on one side must be mirrored on the other, or
 * every later read takes the wrong bytes.
 */
package app.meterreading3

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.repository.dto.meter_reading.MeterRecord
import de.zalnolor.repository.dto.meter_reading.enums.MeterReadingType
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import meter.MeterReadingSource

data class ServerMeterReading(
    val id: String,
    val date: LocalDate,
    override val source: ReadingSource,
    val type: MeterReadingType,
    val typeDescription: String?,
    val meterRecords: List<MeterRecord>,
    val absoluteIncreaseInKwh: Double?,
    val averageConsumptionInKwh: Double?,
    val absoluteCostIncrease: Double?,
    val averageCost: Double?,
    override val isPlausible: Boolean,
    val isEditable: Boolean,
    val isDeletable: Boolean,
    val isForecastProblematic: Boolean
) : MeterReadingSummary, Parcelable {
    /**
     * Server readings carry only a date, so the summary timestamp is the start of that day, for
     * example day D at 00:00.
     */
    override val dateTime: LocalDateTime
        get() = date.atStartOfDay()

    /**
     * Hands meterRecords straight out as the summary records; this works because MeterRecord is a
     * MeterReadingSource.
     */
    override val records: List<MeterReadingSource>
        get() = meterRecords

    /**
     * Always true: a server reading has been uploaded.
     */
    override val isUploaded: Boolean
        get() = true

    companion object CREATOR : Parcelable.Creator<ServerMeterReading> {
        override fun createFromParcel(p: Parcel) : ServerMeterReading {
            // Reads fields in writeToParcel's order. An enum name that matches no constant makes
            // valueOf throw IllegalArgumentException, and a missing id or enum string fails at the
            // !! check.
            return ServerMeterReading(
                    p.readString()!!,
                    p.readSerializable() as LocalDate,
                    ReadingSource.valueOf(p.readString()!!),
                    MeterReadingType.valueOf( p.readString()!!),
                    p.readString(),
                    p.readInt().let { count ->
                        ArrayList<MeterRecord>(count).apply {
                            // Records are read straight through MeterRecord's creator because
                            // writeToParcel writes them with no class name or null marker.
                            repeat(count) {
                                add(parcelableCreator<MeterRecord>().createFromParcel(p))
                            }
                        }
                    },
                    p.readInt().run { if (this != 0) p.readDouble() else null },
                    p.readInt().run { if (this != 0) p.readDouble() else null },
                    p.readInt().run { if (this != 0) p.readDouble() else null },
                    p.readInt().run { if (this != 0) p.readDouble() else null },
                    p.readInt() != 0,
                    p.readInt() != 0,
                    p.readInt() != 0,
                    p.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServerMeterReading?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(id)
        // The date goes through Java serialisation, which is why createFromParcel casts
        // readSerializable back to LocalDate.
        p.writeSerializable(date)
        p.writeString(source.name)
        p.writeString(type.name)
        p.writeString(typeDescription)

        // The count comes first so the reader knows how many records to read. Each record then
        // writes its own fields inline with flags 0.
        p.writeInt(meterRecords.size)
        meterRecords.forEach { record -> record.writeToParcel(p, 0) }

        // For example, 12.5 writes 1 and then 12.5, while null writes only 0; the reader reads a
        // double only after a non-zero int.
        absoluteIncreaseInKwh?.let {
            p.writeInt(1)
            p.writeDouble(it)
        } ?: p.writeInt(0)
        averageConsumptionInKwh?.let {
            p.writeInt(1)
            p.writeDouble(it)
        } ?: p.writeInt(0)
        absoluteCostIncrease?.let {
            p.writeInt(1)
            p.writeDouble(it)
        } ?: p.writeInt(0)
        averageCost?.let {
            p.writeInt(1)
            p.writeDouble(it)
        } ?: p.writeInt(0)

        // Booleans go out as 1 or 0 in declaration order, and the reader turns any non-zero int
        // back into true.
        p.writeInt(if (isPlausible) 1 else 0)
        p.writeInt(if (isEditable) 1 else 0)
        p.writeInt(if (isDeletable) 1 else 0)
        p.writeInt(if (isForecastProblematic) 1 else 0)
    }
}
