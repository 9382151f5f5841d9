package app.model2;

import java.util.List;

/**
 * A user's tree of smart intents: the root intents, each with its sub-intents as children.
 */
public class QuaraToTree {

    public final List<CategoryNode> intents;

    public QuaraToTree(List<CategoryNode> intents) {
        this.intents = intents;
    }
}
