// Stand-in for the chat engine's search-results state, which is not in the tree.
package scoring;

import java.util.List;

/** The intents that match the typed search text. */
public class SearchResultsState extends IntentListState {
    public SearchResultsState(String title, List<QuaraToItem> intents, String hint) {
        super(title, intents, hint);
        clearsInput = true;
    }
}
