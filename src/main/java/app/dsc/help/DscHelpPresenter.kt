/*
 * On every resume, resolves the help URL on the calling thread, adds device query parameters and
 * tells the view to open it.
 */
package app.dsc.help

class DscHelpPresenter(
        private val view: DscLinkoutView,
        private val dscHelpInteractor: DscHelpInteractor,
        private val dscLinkoutUriBuilder: DscLinkoutUriBuilder
) : Resumable {

    override fun onResume() {
        val dscUrl = dscHelpInteractor.resolveDscUrl()
        val uri = dscLinkoutUriBuilder.buildUri(dscUrl)
        if (uri != null)
            view.openLinkout(uri)

    }

}
