// Stand-in for the chat engine's leaf-intent item, which is not in the tree.
package scoring;

import com.helpshift.conversation.smartintent.SmartIntentType;

/** An intent without sub-intents: choosing it submits it. */
public class LeafIntentItem extends QuaraToItem {
    public LeafIntentItem(String id, String label) {
        super(id, label);
    }

    @Override
    public SmartIntentType getType() {
        return SmartIntentType.LEAF_INTENT;
    }
}
