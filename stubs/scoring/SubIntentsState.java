// Stand-in for the chat engine's sub-intents state, which is not in the tree.
package scoring;

import java.util.List;

/** The children of one root intent. */
public class SubIntentsState extends IntentListState {
    public SubIntentsState(String title, List<QuaraToItem> intents, String hint) {
        super(title, intents, hint);
    }
}
