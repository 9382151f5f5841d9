/*
 * Feeds a list of LorroRenCategory items to a RecyclerView, one row per category, all with the
 * same view type and layout. Each row holder gets its category and the shared listener through
 * ResultDispatcher.dispatch. A tapped row can then report its category back to whoever assigned
 * listener.
 */
package app.lorroren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.featureapphelpcontact.model.LorroRenCategory;

import app.zensara.ResultCallback;
import app.zensara.ResultDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides data for each row into the view.
 */
public class FaqCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Handed to every holder at bind time, so it must be assigned before rows bind. It may be
     * null, in which case FaqViewHolder ignores taps.
     */
    public ResultCallback<LorroRenCategory> listener;
    public List<LorroRenCategory> categories;

    /**
     * Creates a new entry adapter.
     */
    public FaqCategoryAdapter() {
        categories = new ArrayList<>();
        // Stable ids make RecyclerView key rows by getItemId, so each category id must be unique
        // in the list.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(final int position) {
        final int type;
        // There is only one row type, so onCreateViewHolder's default branch is never reached
        // through this adapter.
        type = 1;
        return type;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_content_category_view, parent, false);
                return new FaqViewHolder<LorroRenCategory>(view);
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Holders that are not a ResultDispatcher are left unbound instead of crashing.
            // FaqViewHolder is one, so every row created here binds.
            final ResultDispatcher dispatcher = (ResultDispatcher) holder;
            final LorroRenCategory category = categories.get(position);
            dispatcher.dispatch(category, listener);
        } catch (final ClassCastException exception) {
            // ignore
        }

    }

    @Override
    public long getItemId(final int position) {
        return categories.get(position)
                .getId();
    }
}
