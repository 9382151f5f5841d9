package watchers;

/**
 * The TextWatcher of app.text under the name the conversation screen's watchers use.
 */
public abstract class TextWatcherAdapter extends app.text.SimpleTextWatcher {

    public TextWatcherAdapter(int kind) {
        super(kind);
    }
}
