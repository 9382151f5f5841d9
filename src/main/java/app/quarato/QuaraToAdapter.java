/*
 * Shows QuaraToItem rows in a RecyclerView, picking one of three row layouts from each item's
 * type. getItemViewType returns the ordinal of item.getType(), onCreateViewHolder maps that
 * ordinal back to a root, leaf or search holder by comparing it with SmartIntentType ordinals, and
 * onBindViewHolder lets the holder fill its views and attach a QuaraToClickListener carrying the
 * item and the shared ItemClickListener. The items list and listener are public and read at every
 * bind, so list edits show once a notify call is made.
 */
package app.quarato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewStates;
import app.views.ViewUtils;

import com.helpshift.conversation.smartintent.SmartIntentType;

import de.zalnolor.incontrol.R;

import scoring.SearchIntentItem;
import scoring.QuaraToItem;

import java.util.List;

/**
 * Holds the given list without copying it. QuaraToSheet edits items in place, then calls
 * notifyDataSetChanged.
 */
public class QuaraToAdapter extends RecyclerView.Adapter {
    public List<QuaraToItem> items;
    public ItemClickListener listener;

    public QuaraToAdapter(List<QuaraToItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal returned here is the viewType onCreateViewHolder receives, so rows only
        // build when getType() values share SmartIntentType's ordinal order.
        return items.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        IntentViewHolder intentViewHolder;
        if (viewType == SmartIntentType.ROOT_INTENT.ordinal()) {
            // Passing false to inflate leaves attaching the row to RecyclerView, which adds it to
            // the parent itself.
            intentViewHolder = new RootIntentViewHolder(layoutInflater.inflate(R.layout.hs__list_item_smart_intent, viewGroup, false));
        } else if (viewType == SmartIntentType.LEAF_INTENT.ordinal()) {
            intentViewHolder = new IntentViewHolder(layoutInflater.inflate(R.layout.hs__list_item_leaf_intent, viewGroup, false));
        } else if (viewType == SmartIntentType.SEARCH_INTENT.ordinal()) {
            intentViewHolder = new SearchIntentViewHolder(layoutInflater.inflate(R.layout.hs__list_item_search_intent, viewGroup, false));
        } else {
            // Any other ordinal stops here with an exception instead of returning a null holder.
            throw new IllegalStateException("Unknown smart intent type : " + viewType);
        }
        return intentViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder built in onCreateViewHolder extends
        // IntentViewHolder; bind is overridable, so the root and search versions run for their
        // rows.
        IntentViewHolder holder = (IntentViewHolder) viewHolder;
        QuaraToItem item = items.get(i);
        holder.bind(item, listener);
    }

    /**
     * Empty marker. QuaraToClickListener casts it to QuaraToSheet, so any implementation
     * must be one.
     */
    public interface ItemClickListener {
    }

    /**
     * Root rows add a next-arrow icon tinted with the theme's primary text colour and mirrored for
     * right-to-left layouts.
     */
    public class RootIntentViewHolder extends IntentViewHolder {

        public ImageView nextIcon;

        public RootIntentViewHolder(View itemView) {
            super(itemView);
            nextIcon = (ImageView) itemView.findViewById(R.id.hs__smart_intent_next_icon_view);
        }

        @Override
        public void bind(QuaraToItem item, ItemClickListener listener) {
            label.setText(item.label);
            itemView.setOnClickListener(new QuaraToClickListener(this, listener, item));
            itemView.setContentDescription(item.label);
            Context nextIconContext = nextIcon.getContext();

            ViewUtils.tint(nextIconContext, nextIcon.getDrawable(), android.R.attr.textColorPrimary);
            if (ViewStates.isRtl(itemView)) {
                // Rotating 180 degrees around the Y axis mirrors the arrow horizontally.
                nextIcon.setRotationY(180f);
            }
            // Replaces the plain label description set above with a voice-over resource string
            // formatted with the label; only this last value stays on the view.
            final String contentDescription = itemView.getContext().getString(R.string.hs__si_root_intent_list_item_voice_over, item.label);
            itemView.setContentDescription(contentDescription);
        }
    }

    /**
     * Search rows show a title next to the label and need the item to be a SearchIntentItem, else
     * the cast in bind throws ClassCastException.
     */
    public class SearchIntentViewHolder extends IntentViewHolder {

        public TextView titleText;

        public SearchIntentViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.hs__smart_intent_title_text_View);
        }

        @Override
        public void bind(QuaraToItem item, ItemClickListener listener) {
            label.setText(item.label);
            itemView.setOnClickListener(new QuaraToClickListener(this, listener, item));
            itemView.setContentDescription(item.label);
            SearchIntentItem intent = (SearchIntentItem) item;
            titleText.setText(intent.title);
            // Example: title "Billing" and label "Refund" give "Billing Refund"; a null title
            // gives "null Refund" through string concatenation.
            String contentDescription = intent.title + " " + intent.label;
            itemView.setContentDescription(contentDescription);
        }
    }

    /**
     * Base row, used as is for leaf intents: sets the label text, a click listener and a content
     * description equal to the label.
     */
    public class IntentViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public IntentViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.hs__smart_intent_text_View);
        }

        public void bind(QuaraToItem item, ItemClickListener listener) {
            label.setText(item.label);
            // A new listener on each bind ties the click to the item now at this position, since a
            // holder is reused for other items as the list scrolls.
            itemView.setOnClickListener(new QuaraToClickListener(this, listener, item));
            itemView.setContentDescription(item.label);
        }
    }
}
