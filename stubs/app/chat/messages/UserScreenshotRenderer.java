// Stand-in for the chat engine's renderer of a screenshot the user attached, which is not in the tree.
package app.chat.messages;

import android.content.Context;

/** Shows a screenshot the user attached as a user attachment bubble. */
public class UserScreenshotRenderer extends UserAttachmentAdapter {
    public UserScreenshotRenderer(Context context) {
        super(context);
    }
}
