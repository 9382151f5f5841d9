package de

import android.app.Activity
import android.content.Intent
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.help.FeedbackContactActivity
import com.helpshift.support.flows.Flow

/**
 * Extra entry in the list built by HelpshiftHelpSupport.showFeedback. It shows the Helpshift FAQ
 * section label and opens FeedbackContactActivity. getLabelResId() always returns 0.
 */
class FeedbackContactSection(val helpshiftSupporter: HelpshiftHelpSupport, val activity: Activity) : Flow {

    override fun getLabel() = helpshiftSupporter.stringResolver.getString(R.string.contact_helpshift_faq_section_label)

    override fun performAction() { activity.startActivity(Intent(activity, FeedbackContactActivity::class.java)) }

    override fun getLabelResId() = 0
}
