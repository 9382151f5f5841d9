/*
 * On click, asks the host fragment's conversation view model to navigate back, then empties the
 * search box only if the current state's clearsInput flag is set.
 */
package app.quarato;

import android.view.View;

import com.helpshift.support.conversations.ConversationalFragment;

public class ClearClickListener implements View.OnClickListener {

    public final QuaraToSheet host;

    public ClearClickListener(QuaraToSheet host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ((com.helpshift.support.conversations.ConversationalFragment) host.host).conversationViewModel.navigateBack();
        if (host.currentState.clearsInput)
            host.searchInput.setText("");
    }
}
