/*
 * Sends link events from a screenshot-request message's text to the renderer's callback, which is
 * cast to MessageListAdapter. A chosen URL goes to onDeepLinkClicked along with the message, and a
 * cancel shows the no-apps error.
 */
package app.chat.messages;

import app.conversation.message.ScreenshotRequestMessage;
import app.support.MessageListAdapter;

import app.contracts.ClickCallbacks;

public class LinkClickListener implements ClickCallbacks.SelectionListener {

    public final ScreenshotRequestRenderer renderer;
    public final ScreenshotRequestMessage message;

    public LinkClickListener(ScreenshotRequestRenderer renderer, ScreenshotRequestMessage message) {
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public void onTextSelected(String url) {

        // If the renderer has no callback attached, the event is dropped without effect.
        if (renderer.callback != null) {
            ((MessageListAdapter) renderer.callback).onDeepLinkClicked(url, message);
        }
    }

    @Override
    public void onCancel() {
        if (renderer.callback != null) {
            ((MessageListAdapter) renderer.callback).showNoAppsError();
        }
    }
}
