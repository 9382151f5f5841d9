package app.ui.actions;

/**
 * What a message's attachment is handed to when the user taps it. The click listeners open the
 * file through it, as a ConversationPresenter.
 */
public interface MessageActionHandler {
}
