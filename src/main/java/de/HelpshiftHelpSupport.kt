/*
 * Drives the Helpshift SDK directly for each help operation and is normally reached through
 * HelpSupportRouter only while Helpshift is enabled. initialize installs the SDK with keys from
 * HelpshiftConfig, then sets German as the language and DeviceStore as the delegate. login
 * identifies the user by a URL-encoded login id. Each screen method takes the Activity from
 * ContextProvider and passes an ApiConfig built by buildConfig, which adds a tag filter and
 * optional prefill text. showFeedback adds FeedbackContactSection at the end, and that section
 * calls back into this object's stringResolver for its label.
 */
package de

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.text.TextUtils
import com.helpshift.Core
import com.helpshift.HelpshiftUser
import com.helpshift.InstallConfig
import com.helpshift.campaigns.Campaigns
import com.helpshift.exceptions.InstallException
import com.helpshift.support.ApiConfig
import com.helpshift.support.FaqTagFilter
import com.helpshift.support.Support
import com.helpshift.support.flows.FAQSectionFlow
import com.helpshift.support.flows.Flow
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.featureapphelpcontact.model.DirectRequestUnavailableException
import app.helpsupport.SupportRequestStateUseCase
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import app.resources.ContextProvider
import app.resources.StringProvider
import io.reactivex.Completable

/**
 * Helpshift-backed HelpSupport. The SDK ignores most calls until it is installed.
 */
class HelpshiftHelpSupport(
        val helpSupportDelegate: DeviceStore,
        val helpshiftConfig: HelpshiftConfig,
        val helpshiftInteractor: SupportRequestStateUseCase,
        val stringResolver: StringProvider,
        val contextProvider: ContextProvider
): HelpSupport {
    /**
     * Set by login from hasDevice; logout does not reset it.
     */
    var helpshiftEnabled = false

    override fun isHelpshiftEnabled() = helpshiftEnabled

    override fun logout() {
        Core.logout()
    }

    override fun registerHandlers(handler: Handler?, handler1: Handler?) {
        // Hands both handlers to the SDK unchanged; HelpSupportRouter passes null as the second
        // one.
        Support.getNotificationCount(handler, handler1)
    }

    override fun login(loginId: String, hasDevice: Boolean) {
        // Core.login below runs whatever the value of hasDevice.
        helpshiftEnabled = hasDevice
        var encodedLoginId = loginId
        try {
            encodedLoginId = URLEncoder.encode(loginId, "utf-8")
        } catch (e: UnsupportedEncodingException) { }
        // Only the encoded id is given to HelpshiftUser, with null as the second argument.
        val config = HelpshiftUser.Builder(encodedLoginId, null).build()
        Core.login(config)
    }

    /**
     * True while the user has a conversation that is still open.
     */
    override fun hasOpenConversation(): Boolean {
        return Support.isConversationActive()
    }

    override fun initialize(application: Application) {
        // Core.init registers Support.getInstance() with Core before Core.install runs.
        Core.init(Support.getInstance())

        try {
            Core.install(application, helpshiftConfig.getApiKey(), helpshiftConfig.getDomain(), helpshiftConfig.getAppId(),
                    InstallConfig.Builder().setEnableInAppNotification(true).setNotificationIcon(R.drawable.ic_notification)
                            .setLargeNotificationIcon(R.mipmap.ic_launcher).setFont("helpshiftfont.ttf")
                            .setSupportNotificationChannelId(application.getString(R.string.app_notification_channel_id)).build())

            // Runs only when install succeeds; an InstallException skips the language and delegate
            // setup and is only logged.
            Support.setSDKLanguage("de")

            val cm = helpSupportDelegate
            Support.setDelegate(cm)

        } catch (e: InstallException) {
            timber.log.Timber.e(e)
        }
    }


    /**
     * Casts the provider's context, so a context that is not an Activity makes this throw
     * ClassCastException.
     */
    fun getActivity(): Activity = contextProvider.context as Activity

    override fun showMeterReadingHelp() {}

    override fun contactAboutDeletedReading() {}

    override fun contactAboutForecastError(contractNumber: String) {
        val activity = getActivity()
        // blockingAwait holds the calling thread until markRequestStarted completes and rethrows
        // its error, so the FAQs open only after the request is marked as started.
        helpshiftInteractor.markRequestStarted().blockingAwait()
        // No tags are given, so the tag filter gets an empty array; the prefill text comes from a
        // string resource.
        Support.showFAQs(activity, buildConfig(stringResolver.getString(R.string.friend_forecast_error_contact_service_prefill_request)))
    }

    override fun showConversations() {
        Support.showConversation(getActivity())
    }

    override fun showHelp() {
        // The first section is filtered by the login tag alone, and the second by both the login
        // and the friends tag.
        Support.showDynamicForm(getActivity(),
                stringResolver.getString(R.string.help),
                listOf(
                        FAQSectionFlow(stringResolver.getString(R.string.customer_flow_helpshift_faq_section_label), "29",
                        buildTagConfig(stringResolver.getString(R.string.login_flow_helpshift_tag))),
                        FAQSectionFlow(stringResolver.getString(R.string.friend_flow_helpshift_faq_section_label), "30",
                        buildTagConfig(stringResolver.getString(R.string.login_flow_helpshift_tag),
                                stringResolver.getString(R.string.friends_flow_helpshift_tag)))))
    }

    override fun showFeedback() {
        val activity = getActivity()
        // Four FAQ sections come first, each with one tag; FeedbackContactSection is the last
        // entry and opens FeedbackContactActivity instead of an FAQ.
        Support.showDynamicForm(activity,
                stringResolver.getString(R.string.title_feedback),
                listOf<Flow>(
                        FAQSectionFlow(stringResolver.getString(R.string.consumption_help_helpshift_faq_section_label), "11",
                        buildTagConfig(stringResolver.getString(R.string.consumption_flow_helpshift_tag))),
                        FAQSectionFlow(stringResolver.getString(R.string.meter_help_helpshift_faq_section_label), "12",
                        buildTagConfig(stringResolver.getString(R.string.meter_readings_flow_helpshift_tag))),
                        FAQSectionFlow(stringResolver.getString(R.string.installments_help_helpshift_faq_section_label), "13",
                        buildTagConfig(stringResolver.getString(R.string.installment_flow_helpshift_tag))),
                        FAQSectionFlow(stringResolver.getString(R.string.security_help_helpshift_faq_section_label), "6",
                        buildTagConfig(stringResolver.getString(R.string.security_flow_helpshift_tag))),
                        FeedbackContactSection(this, activity)))
    }

    override fun showFaqSection(section: String, vararg tags: String) {
        val activity = getActivity()
        val config = buildTagConfig(*tags)
        Support.showFAQSection(activity, section, config)
    }

    override fun showTaggedFaq(vararg tags: String) {
        Support.showFAQs(getActivity(), buildTagConfig(*tags))
    }

    override fun showFaqSearch(query: String, vararg tags: String) {
        // The query string is passed to showSingleFAQ as its second argument.
        Support.showSingleFAQ(getActivity(), query, buildTagConfig(*tags))
    }

    /**
     * Adds no prefill, so buildTagConfig("a", "b") is the same as buildConfig(null, "a", "b").
     */
    fun buildTagConfig(vararg tags: String) = buildConfig(null, *tags)

    /**
     * A null or empty query gives no prefill. With no tags, an empty array is passed to the filter.
     */
    fun buildConfig(query: String?, vararg tags: String): ApiConfig {
        val enableContactUs = com.helpshift.support.c_2.a_2.a
        // The first filter argument is null, and only the tag array is given.
        val tagFilter = FaqTagFilter(null, tags)
        val prefill = if (!TextUtils.isEmpty(query)) query else null
        // The resolution question is always turned on, whatever the query or tags.
        return ApiConfig.Builder().setEnableContactUs(enableContactUs).setConversationPrefillText(prefill)
                .setShowConversationResolutionQuestion(true).setWithTagsMatching(tagFilter).build()
    }

    override fun addBreadcrumb(breadcrumb: String) {
        Support.leaveBreadCrumb(breadcrumb)
    }

    /**
     * Always null; HelpSupportRouter answers this from ContactRequestService instead.
     */
    override fun getUserIdentifier() = null

    /**
     * An empty key is not kept.
     */
    override fun setUserProperty(property: String, value: Boolean) {
        // HelpSupportRouter forwards to this only while Helpshift is enabled.
        Campaigns.addProperty(property, value)
    }

    override fun sendDirectRequest(contractNumber: String): Completable {
        // Fails every time; HelpSupportRouter builds its own request and does not delegate here.
        return Completable.error(DirectRequestUnavailableException())
    }
}
