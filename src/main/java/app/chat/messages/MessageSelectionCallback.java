/*
 * Relays the result of a text selection on an admin text message to the message list. A selected
 * string goes to onDeepLinkClicked together with the message, and a cancel calls showNoAppsError.
 * Both read the adapter's callback at call time and do nothing when it is null.
 */
package app.chat.messages;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import app.contracts.ClickCallbacks.SelectionListener;

import app.support.MessageListAdapter;

public class MessageSelectionCallback implements SelectionListener {
    public final AdminTextAdapter adapter;
    public final MessageDM message;

    public MessageSelectionCallback(final AdminTextAdapter adapter,
        final MessageDM message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onTextSelected(final String text) {
        final MessageRenderer.RenderCallback callback = adapter.callback;
        if (callback != null) {
            final MessageDM message = this.message;
            ((MessageListAdapter) callback).onDeepLinkClicked(text, message);
        }
    }

    @Override
    public void onCancel() {
        final MessageRenderer.RenderCallback callback = adapter.callback;
        if (callback != null) {
            ((MessageListAdapter) callback).showNoAppsError();
        }
    }
}
