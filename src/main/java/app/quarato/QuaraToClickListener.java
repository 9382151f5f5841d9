/*
 * Routes a tap on an intent row to the conversation's QuaraToViewModel, reached through the
 * sheet's host fragment. Root intents open a nested list and push a selection analytics event;
 * leaf and search intents tell the renderer an intent was chosen, reset the view model's state and
 * submit the intent, the search branch pushing a search analytics event first. After whichever
 * branch runs, including for items of none of the three kinds, the list gets the sheet's show
 * layout animation.
 */
package app.quarato;

import android.view.View;

import app.model2.CategoryNode;
import app.platform.AndroidPlatform;
import app.platform.Jsonifier;
import app.time2.CredentialStore;
import app.ui.actions.ConversationPresenter;
import app.ui.actions.QuaraToViewModel;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.common.platform.AndroidJsonifier;
import com.helpshift.support.conversations.ConversationalFragment;

import scoring.LeafIntentItem;
import scoring.RootIntentItem;
import scoring.SearchIntentItem;
import scoring.QuaraToItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuaraToClickListener implements View.OnClickListener {

    public final QuaraToAdapter.ItemClickListener listener;
    public final QuaraToItem item;

    /**
     * The view holder argument is not stored; only the listener and item are kept for the click.
     */
    public QuaraToClickListener(QuaraToAdapter.IntentViewHolder intentViewHolder, QuaraToAdapter.ItemClickListener listener, QuaraToItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        QuaraToAdapter.ItemClickListener listener = this.listener;
        QuaraToItem item = this.item;
        // The listener must be a QuaraToSheet, or this cast throws.
        QuaraToSheet sheet = (QuaraToSheet) listener;
        if (item instanceof RootIntentItem) {
            QuaraToHost host = sheet.host;
            QuaraToItem rootIntent = (RootIntentItem) item;
            QuaraToViewModel viewModel = ((ConversationalFragment) host).conversationViewModel.quaraToViewModel;
            CredentialStore.debug("Helpshift_SmartVM", "On user selected a root intent : " + rootIntent.label, null, null);
            viewModel.openRootIntent(rootIntent.id);
            HashMap<String, Object> map = new HashMap<>();
            map.put("acid", viewModel.conversation.activeConversationId);
            map.put("leaf", Boolean.FALSE);
            // iids is added only when findRootIntent finds a node; its value is a one-element list
            // of the node key, turned to JSON by the platform jsonifier, which must be an
            // AndroidJsonifier for the cast to hold.
            CategoryNode node = viewModel.findRootIntent(rootIntent.id);
            if (node != null) {
                Jsonifier jsonifier = viewModel.platform.jsonifier;
                List list = Collections.singletonList(node.key);
                map.put("iids", ((AndroidJsonifier) jsonifier).jsonifyList(list));
            }
            viewModel.domain.analytics.pushEvent(AnalyticsEventType.SMART_INTENT_SELECTION, map);
        } else if (item instanceof LeafIntentItem) {
            QuaraToHost host = sheet.host;
            QuaraToItem leafIntent = (LeafIntentItem) item;
            QuaraToViewModel viewModel = ((ConversationalFragment) host).conversationViewModel.quaraToViewModel;
            CredentialStore.debug("Helpshift_SmartVM", "On user selected a leaf intent : " + leafIntent.label, null, null);
            viewModel.renderer.onIntentChosen();
            viewModel.resetState();
            // Leaf intents carry no search text or metadata, so both are passed as null.
            viewModel.submitIntent(leafIntent.id, null, null);
        } else if (item instanceof SearchIntentItem) {
            QuaraToHost host = sheet.host;
            SearchIntentItem searchIntent = (SearchIntentItem) item;
            QuaraToViewModel viewModel = ((ConversationalFragment) host).conversationViewModel.quaraToViewModel;
            viewModel.renderer.onIntentChosen();
            viewModel.resetState();
            // The returned map must really be a HashMap for the cast below; clr is set to false
            // and the event is pushed before submitIntent runs.
            Map<String, Object> map = viewModel.buildSearchAnalyticsData();
            ((HashMap<String, Object>) map).put("clr", Boolean.FALSE);
            viewModel.domain.analytics.pushEvent(AnalyticsEventType.SMART_INTENT_SEARCH_INTENT, map);
            viewModel.submitIntent(searchIntent.id, searchIntent.searchText, searchIntent.searchMetadata);
        }
        // The list's next layout uses the show animation, whereas backClickListener sets the hide
        // animation before going back.
        sheet.intentList.setLayoutAnimation(sheet.showLayoutAnimation);
    }
}
