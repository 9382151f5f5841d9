package app.ui.actions;

/**
 * The view that an OptionsController shows its options and states in. The option tasks reach the
 * conversation screen through it, as a ConversationPresenter.
 */
public interface ErrorReporter {
}
