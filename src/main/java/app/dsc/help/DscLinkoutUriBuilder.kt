/*
 * Appends device and app details to a help URL as the os, osv and appv query parameters.
 */
package app.dsc.help

import android.net.Uri
import android.os.Build
import app.resources.ContextProvider
import de.zalnolor.incontrol.helpers.Util

class DscLinkoutUriBuilder(private val contextProvider: ContextProvider) {

    fun buildUri(url: String): Uri {

        // appv is the name-only and code-only version strings joined by one space.
        val versionNumber = Util.getVersionString(contextProvider.context, Util.VersionStringConfig.NAME_ONLY) + " " +
                Util.getVersionString(contextProvider.context, Util.VersionStringConfig.CODE_ONLY)
        val os = "Android ${Build.BRAND} ${Build.MODEL}"
        val osv = Build.VERSION.RELEASE

        val uriBuilder = Uri.parse(url).buildUpon()
        // Query parameters already in url are kept, and Uri.Builder encodes spaces in these
        // values.
        uriBuilder.appendQueryParameter("os", os)
        uriBuilder.appendQueryParameter("osv", osv)
        uriBuilder.appendQueryParameter("appv", versionNumber)

        return uriBuilder.build()
    }

}
