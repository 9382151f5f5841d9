/*
 * On click, navigates back only when the sheet's current state is a ProfileData, then always
 * empties the search box; a null state fails the instanceof test, so only the text is cleared.
 */
package app.quarato;

import android.view.View;

import com.helpshift.support.conversations.ConversationalFragment;

import scoring.ProfileData;

public class ClearSearchClickListener implements View.OnClickListener {

    public final QuaraToSheet host;

    public ClearSearchClickListener(QuaraToSheet host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.currentState instanceof ProfileData)
            ((com.helpshift.support.conversations.ConversationalFragment) host.host).conversationViewModel.navigateBack();
        host.searchInput.setText("");
    }
}
