// Stand-in for the chat engine's "copy" item of a message's long-press menu, which is not in the tree.
package app.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

import com.helpshift.support.conversations.ConversationalFragment;

/** Puts the message's text on the clipboard. */
public class CopyTextMenuListener implements MenuItem.OnMenuItemClickListener {
    public final ConversationalFragment fragment;
    public final String text;

    public CopyTextMenuListener(ConversationalFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Copy Text", text));
        return true;
    }
}
