package app.contracts;

/**
 * Callbacks of clickable message content.
 */
public final class ClickCallbacks {

    private ClickCallbacks() {
    }

    /**
     * Receives the text (a link) that the user picked in a message, or a cancellation when nothing
     * could handle it.
     */
    public interface SelectionListener {
        void onTextSelected(String text);

        void onCancel();
    }
}
