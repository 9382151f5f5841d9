package extras

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.util.DateTimeUtils

/**
 * Hands an activity its screen arguments the way DateTimeUtils.getScreenArguments(intent) reads
 * them back: a bundle extra holding the parcelable arguments.
 */
fun putScreenArguments(intent: Intent, arguments: Parcelable) {
    val screenArguments = Bundle()
    screenArguments.putParcelable(DateTimeUtils.SCREEN_ARGUMENTS, arguments)
    intent.putExtra(DateTimeUtils.SCREEN_ARGUMENTS_BUNDLE, screenArguments)
}
