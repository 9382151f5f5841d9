/*
 * On a click, asks the given activity's helper to show its conversations; the activity is fixed at
 * construction and the clicked view is not used.
 */
package feedback;

import android.view.View;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.application.help.FeedbackContactActivity;

public class FeedbackChatClickListener extends ClickListenerBase {

    public final FeedbackContactActivity activity;

    public FeedbackChatClickListener(FeedbackContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClicked(View v) {
        activity.helper.showConversations();
    }
}
