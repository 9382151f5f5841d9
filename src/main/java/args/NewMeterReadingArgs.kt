package args

import app.screens.MeterReadingArgs
import kotlinx.android.parcel.Parcelize

/**
 * Opens the meter reading entry screen for a new reading; also what the screen assumes when its
 * intent carries no arguments.
 */
@Parcelize
object NewMeterReadingArgs : MeterReadingArgs()
