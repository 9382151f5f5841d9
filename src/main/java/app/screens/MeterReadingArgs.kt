package app.screens

import android.os.Parcelable

/**
 * The arguments of the meter reading entry screen (AddMeterReadingActivity), carried in its
 * intent: a new reading, or the reading to edit.
 */
abstract class MeterReadingArgs : Parcelable
