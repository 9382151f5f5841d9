// Stand-in for the chat engine's callback from the message list into the conversation screen, which is not in the tree.
package app.chat.messages;

/** The conversation screen as the message list reaches it (the conversation fragment implements it). */
public interface ConversationFragmentRef {
}
