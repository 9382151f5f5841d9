package app.support;

import android.view.MotionEvent;
import android.view.View;

import com.helpshift.support.conversations.NewConversationFragment;

import de.zalnolor.incontrol.R;

/**
 * Keeps the parent from intercepting touches on the conversation detail field until the touch ends
 */
public class ConversationDetailTouchListener implements View.OnTouchListener {
    public ConversationDetailTouchListener(NewConversationFragment fragment) {
        // Not used
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on any other view pass through unchanged.
        if (v.getId() == R.id.hs__conversationDetail) {
            // Let the field handle the touches itself
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    // Only ACTION_UP hands interception back to the parent.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false leaves the event to the view, so it still processes the touch itself.
        return false;
    }
}
