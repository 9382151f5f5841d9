package items;

/**
 * One entry of a conversation item list.
 */
public class ConversationItem {
}
