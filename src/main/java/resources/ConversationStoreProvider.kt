package resources

import android.app.Activity
import android.content.Context

/**
 * Leaves the screen's host activity with a result, so the screen that opened it can react.
 */
object ConversationStoreProvider {
    fun exitWithResult(context: Context) {
        val activity = context as Activity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
