package app.ui.actions;

/**
 * The listener a MessageFeed tells of messages loaded, added and changed. The feed and its tasks
 * reach the conversation screen through it, as a ConversationPresenter.
 */
public interface ResponseBodyExtractor {
}
