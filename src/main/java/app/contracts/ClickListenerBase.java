package app.contracts;

/**
 * The debounced click listener of app.ui; the meter reading screens take the click in onClick.
 */
public abstract class ClickListenerBase extends app.ui.ClickListenerBase {
}
