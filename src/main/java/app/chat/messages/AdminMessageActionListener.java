/*
 * Forwards the outcome of a link selection in an admin message to the adapter's callback. A chosen
 * text is sent to onDeepLinkClicked together with the bound message, and a cancel is reported
 * through showNoAppsError.
 */
package app.chat.messages;

import app.contracts.ClickCallbacks;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import app.support.MessageListAdapter;

public class AdminMessageActionListener implements ClickCallbacks.SelectionListener {
    public final AdminMessageAdapter adapter;
    public final MessageDM message;

    public AdminMessageActionListener(AdminMessageAdapter adapter, MessageDM message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onTextSelected(String text) {
        // The callback is read from the adapter at each event rather than stored here, so the
        // event is dropped while it is null.
        var callback = adapter.callback;
        if (callback != null) {
            ((MessageListAdapter) callback).onDeepLinkClicked(text, message);
        }
    }

    @Override
    public void onCancel() {
        var callback = adapter.callback;
        if (callback != null) {
            ((MessageListAdapter) callback).showNoAppsError();
        }
    }
}
