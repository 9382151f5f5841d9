package de

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.text.TextUtils
import cb.p_2
import com.helpshift.campaigns.models.PropertyValue
import com.helpshift.conversation.activeconversation.ViewableConversation
import com.helpshift.conversation.dto.IssueState
import com.helpshift.exceptions.InstallException
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.featureapphelpcontact.model.DirectRequestUnavailableException
import faq.n_2
import app.helpsupport.SupportRequestStateUseCase
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import app.resources.ContextProvider
import app.resources.StringProvider
import io.reactivex.Completable

/**
 * Helpshift-backed HelpSupport. Most calls run only when p_2.b() returns true and otherwise do
 * nothing.
 */
class HelpshiftHelpSupport(
        val helpSupportDelegate: DeviceStore,
        val helpshiftConfig: HelpshiftConfig,
        val helpshiftInteractor: SupportRequestStateUseCase,
        val stringResolver: StringProvider,
        val contextProvider: ContextProvider
): HelpSupport {
    /**
     * Mirrors hasDevice from the last login; logout in this class does not reset it.
     */
    var helpshiftEnabled = false

    override fun isHelpshiftEnabled() = helpshiftEnabled

    override fun logout() {
        if (p_2.b()) {
            (db.b_2.a as db.d_2).c.post(n6.i_2())
        }
    }

    override fun registerHandlers(handler: Handler?, handler1: Handler?) {
        if (p_2.b()) {
            (db.b_2.a as db.d_2).c.post(fa.q_2(handler, handler1))
        }
    }

    /**
     * The id is URL-encoded as UTF-8, e.g. "a b@x" becomes "a+b%40x". UTF-8 is always supported on
     * Java, so the raw-id fallback is effectively unreachable.
     */
    override fun login(loginId: String, hasDevice: Boolean) {
        helpshiftEnabled = hasDevice
        var encodedLoginId = loginId
        try {
            encodedLoginId = URLEncoder.encode(loginId, "utf-8")
        } catch (e: UnsupportedEncodingException) { }
        // The config is built on every call; only the post is guarded by p_2.b().
        val config = n6.k_2.b_2(encodedLoginId, null).a()
        if (p_2.b()) (db.b_2.a as db.d_2).c.post(n6.h_2(config))
    }

    /**
     * True only for a conversation that issueExchange.o accepts. It must also be in
     * RESOLUTION_REQUESTED, or RESOLUTION_REJECTED with remoteResolutionDispatchableMessages set,
     * or pass its own flag checks.
     */
    override fun hasOpenConversation(): Boolean {
        if (p_2.b()) {
            (db.b_2.a as db.d_2).a()

            val controller = (p_2.c as n6.r_2).c()
            val viewableConversation: ViewableConversation? = controller.q()
            var conversation = viewableConversation?.c()
            // With no viewable conversation, the one from controller.o() is checked instead; that
            // may also be null.
            if (conversation == null) {
                conversation = controller.o()
            }

            // Only matters for RESOLUTION_REJECTED. With a presenter, its value is used. Without
            // one, it is true if anything exists in pre-issue-create state or in the queue.
            val remoteResolutionDispatchableMessages = if (conversation != null && conversation.g == IssueState.RESOLUTION_REJECTED) {
                val presenter = viewableConversation?.g
                if (presenter != null) (presenter as w8.i_2).D.d else {
                    val existsInPreIssueCreate = (controller.f as x7.c_2).c(controller.c.a)
                    val existsInQueue = !com.helpshift.util.a_2.k((controller.f as x7.c_2).e(controller.c.a))
                    existsInPreIssueCreate || existsInQueue
                }
            } else false

            val issueExchange = controller.a
            if (conversation != null && issueExchange.o(conversation)) {
                return ((((conversation.c() && com.helpshift.util.a_2.n(conversation.d)) && conversation.d())
                        || conversation.d())
                        || conversation.g == IssueState.RESOLUTION_REQUESTED
                        || (conversation.g == IssueState.RESOLUTION_REJECTED && remoteResolutionDispatchableMessages))
            }
        }
        return false
    }

    /**
     * An InstallException is logged and swallowed, so startup continues without Helpshift. The
     * language and delegate posts sit inside the try, so they run only after a successful install.
     */
    override fun initialize(application: Application) {
        n6.j_2.a = n6.a_2.a_3.a

        try {
            n6.b_2.a(application, helpshiftConfig.getApiKey(), helpshiftConfig.getDomain(), helpshiftConfig.getAppId(),
                    n6.l_2(true, R.drawable.ic_notification, R.mipmap.ic_launcher, 0, true, true, "helpshiftfont.ttf", false,
                            false, -1, application.getString(R.string.app_notification_channel_id), null, null))

            if (p_2.b()) {
                (db.b_2.a as db.d_2).c.post(fa.p_2("de"))
            }

            val cm = helpSupportDelegate
            if (p_2.b()) (db.b_2.a as db.d_2).c.post(fa.o_2(cm))

        } catch (e: InstallException) {
            timber.log.Timber.e(e)
        }
    }


    fun getActivity(): Activity = contextProvider.getContext() as Activity

    override fun showMeterReadingHelp() {}

    override fun contactAboutDeletedReading() {}

    /**
     * The request is marked started before the FAQ screen opens with the forecast-error text
     * prefilled. contractNumber does not reach Helpshift.
     */
    override fun contactAboutForecastError(contractNumber: String) {
        val activity = getActivity()
        helpshiftInteractor.markRequestStarted().f()
        n_2.d(activity, ya.a_2.b(buildConfig(stringResolver.getString(R.string.friend_forecast_error_contact_service_prefill_request))))
    }

    override fun showConversations() {
        if (p_2.b()) (db.b_2.a as db.d_2).c.post(fa.s_2())
    }

    /**
     * Two FAQ sections. The second filters on both the login-flow and friends tags, the first only
     * on the login-flow tag.
     */
    override fun showHelp() {
        n_2.f(getActivity(),
                stringResolver.getString(R.string.help),
                listOf(
                        sa.e_2(stringResolver.getString(R.string.customer_flow_helpshift_faq_section_label), "29",
                        buildTagConfig(stringResolver.getString(R.string.login_flow_helpshift_tag))),
                        sa.e_2(stringResolver.getString(R.string.friend_flow_helpshift_faq_section_label), "30",
                        buildTagConfig(stringResolver.getString(R.string.login_flow_helpshift_tag),
                                stringResolver.getString(R.string.friends_flow_helpshift_tag)))))
    }

    override fun showFeedback() {
        val activity = getActivity()
        // Four tag-filtered FAQ sections plus a FeedbackContactSection that leaves Helpshift for
        // FeedbackContactActivity.
        n_2.f(activity,
                stringResolver.getString(R.string.title_feedback),
                listOf<sa.g_2>(
                        sa.e_2(stringResolver.getString(R.string.consumption_help_helpshift_faq_section_label), "11",
                        buildTagConfig(stringResolver.getString(R.string.consumption_flow_helpshift_tag))),
                        sa.e_2(stringResolver.getString(R.string.meter_help_helpshift_faq_section_label), "12",
                        buildTagConfig(stringResolver.getString(R.string.meter_readings_flow_helpshift_tag))),
                        sa.e_2(stringResolver.getString(R.string.installments_help_helpshift_faq_section_label), "13",
                        buildTagConfig(stringResolver.getString(R.string.installment_flow_helpshift_tag))),
                        sa.e_2(stringResolver.getString(R.string.security_help_helpshift_faq_section_label), "6",
                        buildTagConfig(stringResolver.getString(R.string.security_flow_helpshift_tag))),
                        FeedbackContactSection(this, activity)))
    }

    override fun showFaqSection(section: String, vararg tags: String) {
        val activity = getActivity()
        val config = buildTagConfig(*tags)
        if (p_2.b()) n_2.i(activity, section, ya.a_2.b(config))
    }

    override fun showTaggedFaq(vararg tags: String) {
        n_2.d(getActivity(), ya.a_2.b(buildTagConfig(*tags)))
    }

    override fun showFaqSearch(query: String, vararg tags: String) {
        n_2.j(getActivity(), query, ya.a_2.b(buildTagConfig(*tags)))
    }

    fun buildTagConfig(vararg tags: String) = buildConfig(null, *tags)

    /**
     * A null or empty query gives no prefill. With no tags, an empty array is passed to d.e_2.
     */
    fun buildConfig(query: String?, vararg tags: String): fa.a_2 {
        val enableContactUs = com.helpshift.support.c_2.a_2.a
        val tagFilter = d.e_2(null, tags)
        val prefill = if (!TextUtils.isEmpty(query)) query else null
        return fa.a_2(enableContactUs, false, false, false, prefill, false, true, false, null, null, tagFilter, 0,
                false, false, null, null)
    }

    override fun addBreadcrumb(breadcrumb: String) {
        if (p_2.b()) (db.b_2.a as db.d_2).c.post(fa.r_2(breadcrumb))
    }

    /**
     * Always null here; the router takes the identifier from ContactRequestService's email
     * instead.
     */
    override fun getUserIdentifier() = null

    /**
     * An invalid key is logged but still submitted, with isValidKey false, to an ExecutorService.
     * The submitted task, not this method, decides what happens to it.
     */
    override fun setUserProperty(property: String, value: Boolean) {
        if (p_2.b()) {
            (db.b_2.a as db.d_2).a()
            val userControl = e7.e_2.a_2.a.d
            val propertyValue = PropertyValue(value)
            val isValidKey = com.helpshift.util.a_2.C(property)
            if (!isValidKey) {
                ya.b_2.f("Helpshift_UserControl", "Invalid property : Key : " + property + ", Value : " + propertyValue, null, null)
            }
            val executor = userControl.f
            executor.g0((executor.d_4 as ExecutorService).submit(e7.o_2(userControl, isValidKey, property, propertyValue, userControl)))
        }
    }

    /**
     * Direct requests are never offered on this path. The result is always built from a
     * DirectRequestUnavailableException, as the router does when Helpshift is on.
     */
    override fun sendDirectRequest(contractNumber: String): Completable {
        return Completable.error(DirectRequestUnavailableException())
    }
}
