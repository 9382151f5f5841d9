// Stand-in for the chat engine's clickable link in a message, which is not in the tree.
package util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import app.contracts.ClickCallbacks;

/**
 * A link in a message text. A tap opens the address and reports it to the listener; when no app
 * can open it, the listener is told of the cancellation instead.
 */
public class LinkSpan extends URLSpan {
    public final ClickCallbacks.SelectionListener listener;
    public final String text;

    public LinkSpan(String url, ClickCallbacks.SelectionListener listener, String text) {
        super(url);
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getURL()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            widget.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        if (listener != null) {
            listener.onTextSelected(getURL());
        }
    }
}
