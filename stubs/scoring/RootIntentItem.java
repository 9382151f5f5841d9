// Stand-in for the chat engine's root-intent item, which is not in the tree.
package scoring;

import com.helpshift.conversation.smartintent.SmartIntentType;

/** An intent with sub-intents. */
public class RootIntentItem extends QuaraToItem {
    public RootIntentItem(String id, String label) {
        super(id, label);
    }

    @Override
    public SmartIntentType getType() {
        return SmartIntentType.ROOT_INTENT;
    }
}
