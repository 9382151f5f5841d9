/*
 * Callback interface for conversation events: attachment results, clearing, data readiness,
 * errors, loaded items, seen time and refresh.
 */
package app.ui.actions;

import errors.ErrorCode;
import app.quatato.QuatatoPayload;

import java.util.ArrayList;

public interface ConversationListener {
    void onAttachment(ErrorCode code);

    void onClear();

    void onDataReady();

    void onError(QuatatoPayload payload);

    void onItemsLoaded(ArrayList items);

    void onMessageSeen(long viewDate);

    void onRefresh();
}
