/*
 * Renders the row showing a conversation's publish id, with a long-press menu that copies it.
 * bindViewHolder sets the row's top margin from showTime and fills the label and its spoken text
 * from publishId. createViewHolder registers the holder as the label's context-menu listener, and
 * the holder extracts the id from the label text when the menu is built.
 */
package app.chat.messages;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.message.PublishIdMessageDM;

import app.support.MessageListAdapter;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import util.ViewUtils;

import de.zalnolor.incontrol.R;

public class PublishIdMessageAdapter extends MessageRenderer {

    public PublishIdMessageAdapter(final Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final MessageDM messageDM) {
        final PublishIdViewHolder holder = (PublishIdViewHolder) viewHolder;
        final PublishIdMessageDM publishIdMessageDM = (PublishIdMessageDM) messageDM;
        // The cast assumes the row lives in a RecyclerView. The edited params are set back
        // afterwards so the new margin is applied.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // 18dp above the row when showTime is set, otherwise no gap; set both ways so recycled
        // rows do not keep an old margin.
        if (publishIdMessageDM.showTime) {
            layoutParams.topMargin = (int) ViewUtils.dpToPx(context, 18);
        } else {
            layoutParams.topMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
        holder.publishIdView.setText(
            context.getString(R.string.hs__conversation_issue_id_header, publishIdMessageDM.publishId));
        final String contentDescription = context
            .getString(R.string.hs__conversation_publish_id_voice_over, publishIdMessageDM.publishId);
        holder.publishIdView.setContentDescription(contentDescription);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup container) {
        final View layout = LayoutInflater.from(container.getContext())
            .inflate(R.layout.hs__msg_publish_id_layout, container, false);
        final PublishIdViewHolder holder = new PublishIdViewHolder(layout);
        // Registered once per holder rather than per bind, because the menu reads whatever text
        // the label shows when it opens.
        holder.publishIdView.setOnCreateContextMenuListener(holder);
        return holder;
    }

    public class PublishIdViewHolder extends RecyclerView.ViewHolder implements
        View.OnCreateContextMenuListener {

        public final TextView publishIdView;

        public PublishIdViewHolder(final View itemView) {
            super(itemView);
            publishIdView = (TextView) itemView.findViewById(R.id.issue_publish_id_label);
        }

        @Override
        public void onCreateContextMenu(final ContextMenu contextMenu, final View view,
            final ContextMenu.ContextMenuInfo contextMenuInfo) {
            // callback is the enclosing adapter's field, read each time the menu is built.
            if (callback != null) {
                final String paragraph = ((TextView) view).getText().toString();
                // The id is taken as the text after the first '#'. For example, "Issue #AB12"
                // splits into "Issue " and "AB12", and "AB12" is copied. Text with no '#' yields
                // one element and adds no menu item; anything after a second '#' is dropped.
                final String[] splitArray = paragraph.split("#");
                if (splitArray.length > 1) {
                    ((MessageListAdapter) callback).addCopyMenuItem(contextMenu, splitArray[1]);
                }
            }
        }
    }
}
