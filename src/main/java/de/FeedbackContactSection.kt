package de

import android.app.Activity
import android.content.Intent
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.help.FeedbackContactActivity
import sa.g_2

/**
 * Extra entry in the list built by HelpshiftHelpSupport.showFeedback. It shows the Helpshift FAQ
 * section label and opens FeedbackContactActivity. c() always returns 0.
 */
class FeedbackContactSection(val helpshiftSupporter: HelpshiftHelpSupport, val activity: Activity) : g_2 {

    override fun a() = helpshiftSupporter.stringResolver.getString(R.string.contact_helpshift_faq_section_label)

    override fun b() { activity.startActivity(Intent(activity, FeedbackContactActivity::class.java)) }

    override fun c() = 0
}
