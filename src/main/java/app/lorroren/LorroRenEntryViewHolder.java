/*
 * Holder for the contract row. It sets no text; it only remembers the bound entry and callback so
 * that tapping the row hands that entry to the callback.
 */
package app.lorroren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import app.zensara.ResultCallback;
import app.zensara.ResultDispatcher;

/**
 * entity view holder for a contract faq entry.
 */
public class LorroRenEntryViewHolder
        extends RecyclerView.ViewHolder implements ResultDispatcher, View.OnClickListener {

    public FaqEntry entry;
    public ResultCallback<FaqEntry> listener;

    /**
     * Creates a new view holder.
     *
     * @param itemView the view to use.
     */
    public LorroRenEntryViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void dispatch(final Object element, final ResultCallback callback) {
        final FaqEntry entry = (FaqEntry) element;
        this.entry = entry;
        this.listener = callback;
        // Rebinding replaces entry and listener, so a recycled holder reports its current entry.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if (v.equals(itemView)) {
            // A null callback makes the tap do nothing.
            if (listener != null) {
                listener.onResult(entry);
            }
        }
    }
}
