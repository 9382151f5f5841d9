// Stand-in for the chat engine's smart-intent list item, which is not in the tree.
package scoring;

import com.helpshift.conversation.smartintent.SmartIntentType;

/** One row of the sheet's list: the intent's key (id), its label and its row type. */
public abstract class QuaraToItem {
    public final String id;
    public final String label;

    public QuaraToItem(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public abstract SmartIntentType getType();
}
