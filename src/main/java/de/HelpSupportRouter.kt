/*
 * Routes every help request either to the Helpshift-backed supporter or to the app's own FAQ
 * screens, using a flag that login sets and logout clears. initialize must run first: it installs
 * Helpshift, clears stored breadcrumbs and reads whether support screens should link out to an
 * external URL. Breadcrumbs are kept locally in every state, so the fallback FaqActivity and
 * direct service requests can carry them as a map keyed by timestamp. Direct requests go through
 * ContactRequestService only while Helpshift is off and an email is known.
 */
package de

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import app.base.LoginFlowHelper
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity
import de.zalnolor.incontrol.featureapphelpcontact.model.DirectRequestUnavailableException
import de.zalnolor.incontrol.helpers.Util
import app.helpsupport.ContactRequestService
import org.threeten.bp.Instant
import app.repository.UserSettingsRepository
import app.resources.ContextProvider
import app.resources.StringProvider
import io.reactivex.Completable

class HelpSupportRouter(
        val helpshiftSupporter: HelpshiftHelpSupport,
        val helpSupportInteractor: ContactRequestService,
        val dscLinkOutIntentCreator: CacheProvider,
        val featureConfiguration: LoginFlowHelper,
        val preferencesRepository: UserSettingsRepository,
        val stringResolver: StringProvider,
        val contextProvider: ContextProvider
): HelpSupport {
    /**
     * Pairs of (Instant.now().toString(), text) in the order they were added; initialize replaces
     * this with a fresh list.
     */
    var breadcrumbs = mutableListOf<Pair<String, String>>()
    /**
     * Stays false until login is called with hasDevice true, and every routing choice below
     * depends on it.
     */
    var helpshiftEnabled = false
    /**
     * Set only in initialize, so openSupportScreen opens FaqActivity until initialize has run.
     */
    var dscLinkOutEnabled = false

    override fun isHelpshiftEnabled() = helpshiftEnabled

    override fun registerHandlers(handler: Handler?, handler1: Handler?) {
        if (helpshiftEnabled) {
            // Only the first handler is forwarded, and the second slot is passed as null.
            helpshiftSupporter.registerHandlers(handler, null)
        }
    }

    override fun login(loginId: String, hasDevice: Boolean) {
        // Stored even when false, so a login without a device turns routing away from Helpshift.
        helpshiftEnabled = hasDevice
        if (hasDevice) {
            helpshiftSupporter.login(loginId, hasDevice)
        }
    }

    override fun hasOpenConversation(): Boolean {
        if (helpshiftEnabled) return helpshiftSupporter.hasOpenConversation()
        return false
    }

    override fun showHelp() {
        if (!helpshiftEnabled) openSupportScreen() else helpshiftSupporter.showHelp()
    }

    override fun showMeterReadingHelp() {
        // With Helpshift on, nothing happens here.
        if (!helpshiftEnabled) FaqActivity.startWithCase(getActivity(), "app.contact.case.no.meter")
    }

    override fun contactAboutDeletedReading() {
        if (!helpshiftEnabled) FaqActivity.startWithCase(getActivity(), "app.contact.case.deleted.reading")
    }

    override fun contactAboutForecastError(contractNumber: String) {
        if (!helpshiftEnabled) {
            FaqActivity.startWithCase(getActivity(), "app.contact.case.forecast.error")
        } else {
            helpshiftSupporter.contactAboutForecastError(contractNumber)
        }
    }

    override fun sendDirectRequest(contractNumber: String): Completable {
        val tags = listOf(stringResolver.getString(R.string.feature_ahc__contact_form_kwhapp_technick_topic))
        val subjectPrefill = String.format(stringResolver.getString(R.string.forecast_error_contact_service_direct_request), contractNumber)

        // TextUtils.isEmpty is true for a null email as well as an empty one, so either case gives
        // the error.
        val request: Completable = if (helpshiftEnabled || TextUtils.isEmpty(helpSupportInteractor.email)) {
            Completable.error(DirectRequestUnavailableException())
        } else {
            helpSupportInteractor.sendServiceRequest(true, helpSupportInteractor.email, subjectPrefill, true, tags, buildBreadcrumbMap(), null)
        }
        // setLocale is called while the chain is assembled, but the Completable it returns is
        // subscribed only after request completes without error.
        return request.andThen(preferencesRepository.setLocale(contractNumber, helpSupportInteractor.email))
    }

    override fun showConversations() {
        if (helpshiftEnabled)  helpshiftSupporter.showConversations()
    }

    override fun showFeedback() {
        if (!helpshiftEnabled) openSupportScreen() else helpshiftSupporter.showFeedback()
    }

    override fun showFaqSection(section: String, vararg tags: String) {
        if (!helpshiftEnabled) openSupportScreen() else helpshiftSupporter.showFaqSection(section, *tags)
    }

    override fun showTaggedFaq(vararg tags: String) {
        if (helpshiftEnabled)  helpshiftSupporter.showTaggedFaq(*tags)
    }

    /**
     * Entries with the same timestamp key overwrite earlier ones, so two crumbs recorded at the
     * same instant leave only the second in the map.
     */
    fun buildBreadcrumbMap(): HashMap<String, String> {
        var map = hashMapOf<String, String>()
        breadcrumbs.forEach { map.put(it.first, it.second) }
        return map
    }
    
    override fun showFaqSearch(query: String, vararg tags: String) {
        if (!helpshiftEnabled) openSupportScreen() else helpshiftSupporter.showFaqSearch(query, *tags)
    }

    override fun addBreadcrumb(breadcrumb: String) {
        if (helpshiftEnabled)  helpshiftSupporter.addBreadcrumb(breadcrumb)
        // Stored whether or not Helpshift is on, so the fallback screen and direct requests still
        // get earlier crumbs.
        breadcrumbs.add(Pair(Instant.now().toString(), breadcrumb))
    }

    override fun getUserIdentifier(): String? {
        // Taken from ContactRequestService, because the Helpshift implementation always returns
        // null here.
        return helpSupportInteractor.email
    }

    override fun setUserProperty(property: String, value: Boolean) {
        if (helpshiftEnabled)  helpshiftSupporter.setUserProperty(property, value)
    }

    override fun initialize(application: Application) {
        helpshiftSupporter.initialize(application)
        // Any breadcrumbs recorded before initialize are dropped.
        this.breadcrumbs = mutableListOf<Pair<String, String>>()
        dscLinkOutEnabled = featureConfiguration.isDscLinkOutEnabled()
    }

    /**
     * Casts the provider's context, so a context that is not an Activity makes this throw
     * ClassCastException.
     */
    fun getActivity(): Activity = contextProvider.context as Activity

    fun openSupportScreen() {
        val activity = getActivity()
        if (dscLinkOutEnabled) {
            val url = dscLinkOutIntentCreator.urlProvider.resolveDscUrl()
            val intent = Util.createViewIntent(dscLinkOutIntentCreator.uriFactory.buildUri(url))
            // only link out when some app can handle the intent
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } else {
            val intent = Intent(activity, FaqActivity::class.java)
            // A HashMap is Serializable, which lets putExtra store the whole breadcrumb map as one
            // extra.
            intent.putExtra("app.breakcrumbs", buildBreadcrumbMap())
            activity.startActivity(intent)
        }
    }

    override fun logout() {
        // Only this flag is reset, and breadcrumbs stay until the next initialize.
        helpshiftEnabled = false
        helpshiftSupporter.logout()
    }
}
