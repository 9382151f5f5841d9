/*
 * On click, calls the host fragment's onSendClicked, the same call SearchEditorActionListener
 * makes for the keyboard's Send action; host.host must be a ConversationalFragment.
 */
package app.quarato;

import android.view.View;

import com.helpshift.support.conversations.ConversationalFragment;

public class SendClickListener implements View.OnClickListener {

    public final QuaraToSheet host;

    public SendClickListener(QuaraToSheet host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((com.helpshift.support.conversations.ConversationalFragment) host.host).onSendClicked();
    }
}
