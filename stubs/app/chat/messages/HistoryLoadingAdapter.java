// Stand-in for the chat engine's renderer of the history loading row at the top of the message list, which is not in the tree.
package app.chat.messages;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;

/** Makes the history loading row's holder; listener is the message list that shows it. */
public class HistoryLoadingAdapter {
    public final Context context;
    public HistoryLoadingListener listener;

    public HistoryLoadingAdapter(Context context) {
        this.context = context;
    }

    /** The message list that the history loading row belongs to. */
    public interface HistoryLoadingListener {
    }

    /** The row with its layout, the loading state and the error state. */
    public class HistoryLoadingHolder extends RecyclerView.ViewHolder {
        public final View loadingLayout;
        public final View loadingStateView;
        public final View loadingErrorView;

        public HistoryLoadingHolder(View itemView) {
            super(itemView);
            loadingLayout = itemView.findViewById(R.id.history_loading_layout_view);
            loadingStateView = itemView.findViewById(R.id.loading_state_view);
            loadingErrorView = itemView.findViewById(R.id.loading_error_state_view);
        }
    }
}
