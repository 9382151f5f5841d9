// Stand-in for the chat engine's smart-intent list state, which is not in the tree.
package scoring;

import java.util.List;

/** The sheet shows a list of intents under a title, with a hint in the search field. */
public class IntentListState extends QuaraToState {
    public final String title;
    public final List<QuaraToItem> intents;
    public final String hint;

    public IntentListState(String title, List<QuaraToItem> intents, String hint) {
        this.title = title;
        this.intents = intents;
        this.hint = hint;
    }
}
