/*
 * Maps each supported meter kind to its stored key, its title and detail strings, its drawable and
 * the MeterAppearance passed to the meter-reading library. Keys come from CounterTypeData, so a
 * key read from storage resolves back to a constant through fromKey. optionOrdinal fixes each
 * constant's position among the selectable options. All four constants currently give it the same
 * value as their declaration order.
 */
package de.zalnolor.incontrol.application.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorlebex.meterreading.MeterAppearance
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.meterreading.CounterTypeData

/**
 * key is the only field fromKey matches on, so each constant needs a distinct key for the lookup
 * to be unambiguous.
 */
enum class CounterType(
    val key: Int,
    @StringRes val descriptionTitle: Int,
    @StringRes val descriptionDetails: Int,
    val lorlebexMeterAppearance: MeterAppearance,
    @DrawableRes val iconResId: Int,
    val optionOrdinal: Int
) {

    ANALOG_BLACK(
        key = CounterTypeData.ANALOG_BLACK.key,
        descriptionTitle = R.string.counter_type_analog_title,
        descriptionDetails = R.string.counter_type_analog_black_details,
        lorlebexMeterAppearance = MeterAppearance.MECHANICAL_BLACK,
        iconResId = R.drawable.counter_type_analog_black,
        optionOrdinal = 0
    ),

    DIGITAL_EDL(
        key = CounterTypeData.DIGITAL_EDL.key,
        descriptionTitle = R.string.counter_type_digital_edl_title,
        descriptionDetails = R.string.counter_type_digital_edl_details,
        lorlebexMeterAppearance = MeterAppearance.LCD_EDL21,
        iconResId = R.drawable.counter_type_digital_edl,
        optionOrdinal = 1
    ),

    DIGITAL(
        key = CounterTypeData.DIGITAL.key,
        descriptionTitle = R.string.counter_type_digital_title,
        descriptionDetails = R.string.counter_type_digital_details,
        lorlebexMeterAppearance = MeterAppearance.LCD,
        iconResId = R.drawable.counter_type_digital,
        optionOrdinal = 2
    ),

    /**
     * Shares its title string with ANALOG_BLACK; only the details string and icon tell the two
     * analog kinds apart.
     */
    ANALOG_WHITE(
        key = CounterTypeData.ANALOG_WHITE.key,
        descriptionTitle = R.string.counter_type_analog_title,
        descriptionDetails = R.string.counter_type_analog_white_details,
        lorlebexMeterAppearance = MeterAppearance.MECHANICAL_WHITE,
        iconResId = R.drawable.counter_type_analog_white,
        optionOrdinal = 3
    );

    companion object {

        @StringRes
        @JvmField
        val AUTO_DETECTION_DESCRIPTION = R.string.counter_type_auto_detection_description

        /**
         * Returns the first constant whose key equals the argument; an unknown key makes first
         * throw NoSuchElementException rather than return null.
         */
        @JvmStatic
        fun fromKey(counterTypeKey: Int) = CounterType.values()
            .first { it.key == counterTypeKey }
    }
}
