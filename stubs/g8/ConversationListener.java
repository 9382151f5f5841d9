// Stand-in for the chat engine's listener of a conversation's message actions, which is not in the tree.
package g8;

/** Handed to a message's actions (such as opening a suggested FAQ) by the conversation they belong to. */
public interface ConversationListener {
}
