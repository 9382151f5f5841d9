/*
 * Declares the help and support operations the app calls; HelpSupportRouter chooses between the
 * app's own FAQ screens and HelpshiftHelpSupport, while HelpshiftHelpSupport drives the Helpshift
 * SDK directly.
 */
package de

import android.app.Application
import android.os.Handler
import io.reactivex.Completable

interface HelpSupport {
    fun isHelpshiftEnabled(): Boolean

    fun registerHandlers(handler: Handler?, handler1: Handler?)

    /**
     * In both implementations hasDevice decides whether Helpshift counts as enabled.
     */
    fun login(loginId: String, hasDevice: Boolean)
    fun hasOpenConversation(): Boolean

    fun showMeterReadingHelp()

    fun contactAboutDeletedReading()

    fun contactAboutForecastError(contractNumber: String)

    fun showFeedback()

    fun showConversations()

    fun showHelp()

    fun showFaqSection(section: String, vararg tags: String)

    fun showFaqSearch(query: String, vararg tags: String)

    fun showTaggedFaq(vararg tags: String)

    fun addBreadcrumb(breadcrumb: String)

    fun getUserIdentifier(): String?

    fun setUserProperty(property: String, value: Boolean)

    fun logout()
    fun initialize(application: Application)
    /**
     * Both implementations report that no request can be sent by failing with
     * DirectRequestUnavailableException.
     */
    fun sendDirectRequest(contractNumber: String): Completable
}
