package de.zalnolor.incontrol.helpers

import kotlin.math.roundToLong

// Both inputs are rounded to whole numbers; null when the base is not positive or the value is negative.
fun calculatePercentageChange(base: Double, value: Double) =
    base.roundToLong().toDouble().let { newBase ->
        value.roundToLong().toDouble().let { newValue ->
            if ((newBase <= 0) || (newValue < 0)) null
            else ((newValue / newBase) - 1) * 100
        }
    }
