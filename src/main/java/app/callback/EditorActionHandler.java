package app.callback;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener of a binding: hands the keyboard action of a text field to the binding.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final ActionListener mListener;
    public final int mSourceId;

    public EditorActionHandler(ActionListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        return mListener.onEditorAction(callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface ActionListener {
        boolean onEditorAction(TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2);
    }
}
