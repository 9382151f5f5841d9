package conversation;

/**
 * The screen a conversation presenter draws on. Its users reach the views through the conversation
 * screen that implements it.
 */
public interface ConversationHost {
}
