// Stand-in for the chat engine's search-result item, which is not in the tree.
package scoring;

import com.helpshift.conversation.smartintent.SmartIntentType;

/** An intent found by a search: its parent's title, the search text and the search's metadata. */
public class SearchIntentItem extends QuaraToItem {
    public final String title;
    public final String searchText;
    public final String searchMetadata;

    public SearchIntentItem(String id, String label, String title, String searchText, String searchMetadata) {
        super(id, label);
        this.title = title;
        this.searchText = searchText;
        this.searchMetadata = searchMetadata;
    }

    @Override
    public SmartIntentType getType() {
        return SmartIntentType.SEARCH_INTENT;
    }
}
