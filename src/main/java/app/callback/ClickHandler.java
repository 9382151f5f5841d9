package app.callback;

import android.view.View;

/**
 * Click listener of a binding: hands each click to the binding together with the id of the
 * view's callback, so one binding method serves all of its buttons.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
