package app.callback;

import android.view.View;

/**
 * Click listener of a binding: hands each click to the binding together with the id of the
 * view's callback.
 */
public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.OnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void OnClick(int sourceId, View callbackArg_0);
    }
}
