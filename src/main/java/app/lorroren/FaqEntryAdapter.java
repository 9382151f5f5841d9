/*
 * Shows FaqEntry items in a RecyclerView and, when showContractEntry is set, one extra contract
 * row at the end. The row type comes from the item id. The contract id selects the contract layout
 * and LorroRenEntryViewHolder; any other id selects the plain title layout and FaqViewHolder. Both
 * holders receive the entry and listener via dispatch and report a tapped entry to listener.
 */
package app.lorroren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import app.zensara.ResultCallback;
import app.zensara.ResultDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides data for each row into the view.
 */
public class FaqEntryAdapter extends RecyclerView.Adapter {

    /**
     * id of the appended contract entry.
     */
    private static final long CONTRACT_ENTRY_ID = -22L;

    public ResultCallback<FaqEntry> listener;
    public List<FaqEntry> entries;
    /**
     * Read only inside setEntries, so it must be set before that call. Changing it later has no
     * effect until the next setEntries.
     */
    public boolean showContractEntry;

    /**
     * Creates a new entry adapter.
     */
    public FaqEntryAdapter() {
        entries = new ArrayList<>();
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(final int position) {
        final int type;
        // Any entry whose id equals CONTRACT_ENTRY_ID gets type 2, including a loaded one.
        // Example: three entries plus the contract row give type 1 at positions 0 to 2 and type 2
        // at position 3.
        final long key = getItemId(position);
        if (CONTRACT_ENTRY_ID == key) {
            type = 2;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_entry_view, parent, false);
                return new FaqViewHolder<FaqEntry>(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_entry_contract_view, parent, false);
                return new LorroRenEntryViewHolder(view);
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            final ResultDispatcher dispatcher = (ResultDispatcher) holder;
            final FaqEntry entry = entries.get(position);
            dispatcher.dispatch(entry, listener);
        } catch (final ClassCastException exception) {
            // ignore
        }

    }

    @Override
    public long getItemId(final int position) {
        return entries.get(position)
                .getId();
    }

    /**
     * Replaces the entries, appending the contract entry when enabled.
     *
     * @param added the new entries.
     */
    public void setEntries(final Collection<FaqEntry> added) {
        // The list is replaced, not merged, so rows from an earlier call disappear.
        entries.clear();
        entries.addAll(added);
        if (showContractEntry) {
            // The appended entry carries only the id and its other fields are null. The contract
            // holder only stores it and does not read those fields.
            entries.add(
                    new FaqEntry(
                            Long.valueOf(CONTRACT_ENTRY_ID),
                            null,
                            null, null,
                            false));
        }
        // Every row is rebound, since the whole list may have changed.
        notifyDataSetChanged();
    }
}
