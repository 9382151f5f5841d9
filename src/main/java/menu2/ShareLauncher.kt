package menu2

import android.content.Context

/**
 * Launches components for sharing data and opening links.
 */
interface ShareLauncher {

    /**
     * Opens a sharing component with the supplied [data].
     */
    fun shareText(context: Context, data: String)

    /**
     * Opens the supplied [url].
     */
    fun openUrl(context: Context, url: String)
}
