// Stand-in for the chat engine's renderer of the conversation footer (end message, new-conversation button, rating), which is not in the tree.
package app.chat.messages;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.support.widget.CSATView;

import de.zalnolor.incontrol.R;

import app.support.MessageListAdapter;

/** Makes the footer row's holder; listener is the message list that shows it. */
public class FooterAdapter {
    public final Context context;
    public FooterListener listener;

    public FooterAdapter(Context context) {
        this.context = context;
    }

    /** The message list that the footer belongs to. */
    public interface FooterListener {
    }

    /** The footer row as the rating view's listener: it knows the footer renderer it came from. */
    public abstract class CsatListener extends RecyclerView.ViewHolder implements CSATView.a_2 {
        public final FooterAdapter footerAdapter = FooterAdapter.this;

        public CsatListener(View itemView) {
            super(itemView);
        }
    }

    /**
     * The footer row. A tap on the new-conversation button closes the footer, so the reply box
     * starts the next conversation.
     */
    public class FooterHolder extends CsatListener implements View.OnClickListener {
        public final View footerLayout;
        public final TextView footerMessage;
        public final View newConversationLayout;
        public final Button newConversationButton;
        public final CSATView csatView;
        public final TextView newConversationReason;

        public FooterHolder(View itemView) {
            super(itemView);
            footerLayout = itemView.findViewById(R.id.conversation_footer);
            footerMessage = itemView.findViewById(R.id.footer_message);
            newConversationLayout = itemView.findViewById(R.id.hs__new_conversation);
            newConversationButton = itemView.findViewById(R.id.hs__new_conversation_btn);
            csatView = itemView.findViewById(R.id.csat_view_layout);
            newConversationReason = itemView.findViewById(R.id.hs__new_conversation_footer_reason);
        }

        @Override
        public void onClick(View view) {
            if (listener instanceof MessageListAdapter) {
                MessageListAdapter adapter = (MessageListAdapter) listener;
                adapter.footerState = ConversationFooterState.NONE;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
