// Stand-in for the chat engine's smart-intent view model, which is not in the tree.
package app.ui.actions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model2.CategoryNode;
import app.model2.QuaraToTree;
import app.platform.AndroidPlatform;
import app.quatato.QuatatoPayload;
import scoring.IntentListState;
import scoring.LeafIntentItem;
import scoring.QuaraToItem;
import scoring.QuaraToState;
import scoring.RootIntentItem;
import scoring.SearchIntentItem;
import scoring.SearchResultsState;
import scoring.SubIntentsState;
import session.ConversationSession;

/**
 * The smart-intent sheet's states (a stack) over the user's intent tree; the presenter (renderer)
 * shows the state on top, a chosen intent is sent as the conversation's message.
 */
public class QuaraToViewModel {
    public final ConversationPresenter renderer;
    public final ConversationSession domain;
    public final AndroidPlatform platform = new AndroidPlatform();
    public final Conversation conversation = new Conversation();
    public final StateStack states = new StateStack();
    public QuaraToTree tree;
    /** The sheet the states are shown on, once the screen has made it. */
    public app.quarato.QuaraToSheet sheet;
    public String searchText = "";
    public boolean expanded;

    public QuaraToViewModel(ConversationPresenter renderer) {
        this.renderer = renderer;
        this.domain = renderer.session;
    }

    /** The conversation the intents are chosen for. */
    public static class Conversation {
        public String activeConversationId;
    }

    /** The sheet's states, the last pushed on top. */
    public static class StateStack {
        public final List<QuaraToState> states = new ArrayList<>();

        public void push(QuaraToState state) {
            states.add(state);
        }

        public QuaraToState peek() {
            return states.isEmpty() ? null : states.get(states.size() - 1);
        }

        public QuaraToState pop() {
            return states.isEmpty() ? null : states.remove(states.size() - 1);
        }

        public void removeState(Class<? extends QuaraToState> type) {
            for (int i = states.size() - 1; i >= 0; i--) {
                if (type.isInstance(states.get(i))) {
                    states.remove(i);
                }
            }
        }

        public void clear() {
            states.clear();
        }
    }

    public CategoryNode findRootIntent(String key) {
        if (tree != null) {
            for (CategoryNode node : tree.intents) {
                if (node.key.equals(key)) {
                    return node;
                }
            }
        }
        return null;
    }

    /** The node with this key anywhere in the tree, or null. */
    public CategoryNode findIntent(List<CategoryNode> nodes, String key) {
        for (CategoryNode node : nodes == null ? new ArrayList<CategoryNode>() : nodes) {
            CategoryNode found = node.key.equals(key) ? node : findIntent(node.children, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Rows for these nodes: those with children open a sub-list, the others are submitted. */
    public List<QuaraToItem> items(List<CategoryNode> nodes) {
        List<QuaraToItem> items = new ArrayList<>();
        for (CategoryNode node : nodes) {
            boolean root = node.children != null && !node.children.isEmpty();
            items.add(root ? new RootIntentItem(node.key, node.title) : new LeafIntentItem(node.key, node.title));
        }
        return items;
    }

    /** Shows the root intents of the tree. */
    public void showRootIntents(String title, String hint) {
        states.clear();
        states.push(new IntentListState(title, items(tree.intents), hint));
        renderer.showState(states.peek());
    }

    public void openRootIntent(String key) {
        CategoryNode node = findRootIntent(key);
        if (node != null) {
            QuaraToState top = states.peek();
            String hint = top instanceof IntentListState ? ((IntentListState) top).hint : null;
            states.push(new SubIntentsState(node.title, items(node.children), hint));
            renderer.showState(states.peek());
        }
    }

    /** Drops the state on top and shows the one below; with none left the sheet is hidden. */
    public void navigateBack() {
        states.pop();
        QuaraToState top = states.peek();
        if (top != null) {
            renderer.showState(top);
        } else {
            renderer.onIntentChosen();
        }
    }

    /** The typed text: intents whose title holds it are listed as search results. */
    public void onSearchTextChanged(CharSequence text) {
        searchText = text.toString();
        states.removeState(SearchResultsState.class);
        if (searchText.trim().isEmpty() || tree == null) {
            return;
        }
        List<QuaraToItem> found = new ArrayList<>();
        for (CategoryNode root : tree.intents) {
            for (CategoryNode node : root.children == null ? new ArrayList<CategoryNode>() : root.children) {
                if (node.title.toLowerCase().contains(searchText.trim().toLowerCase())) {
                    found.add(new SearchIntentItem(node.key, node.title, root.title, searchText, null));
                }
            }
        }
        QuaraToState top = states.peek();
        states.push(new SearchResultsState(searchText, found, top instanceof IntentListState ? ((IntentListState) top).hint : null));
        renderer.showState(states.peek());
    }

    public void onSheetExpanded() {
        expanded = true;
    }

    public void resetState() {
        states.clear();
        expanded = false;
    }

    public Map<String, Object> buildSearchAnalyticsData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("acid", conversation.activeConversationId);
        map.put("query", searchText);
        return map;
    }

    /** Sends the chosen intent's title (or, without an intent, the typed text) as the message. */
    public void submitIntent(String key, String text, String metadata) {
        CategoryNode node = tree == null ? null : findIntent(tree.intents, key);
        String message = node != null ? node.title : text;
        if (message != null && !message.trim().isEmpty()) {
            renderer.session.post(new SendMessageAction(renderer, new QuatatoPayload(message, key, (Long) null), message));
        }
    }
}
