// Stand-in for the chat engine's renderer of the agent-typing row, which is not in the tree.
package app.chat.messages;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;

/** Makes the agent-typing row's holder. */
public class TypingIndicatorAdapter {
    public final Context context;

    public TypingIndicatorAdapter(Context context) {
        this.context = context;
    }

    /** The row with the typing bubble's container. */
    public class TypingIndicatorHolder extends RecyclerView.ViewHolder {
        public final View typingContainer;

        public TypingIndicatorHolder(View itemView) {
            super(itemView);
            typingContainer = itemView.findViewById(R.id.agent_typing_container);
        }
    }
}
