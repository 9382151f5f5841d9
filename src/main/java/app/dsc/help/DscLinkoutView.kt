/*
 * View contract: open the given help URI, which may be null.
 */
package app.dsc.help

import android.net.Uri

interface DscLinkoutView {
    fun openLinkout(uri: Uri?)
}
