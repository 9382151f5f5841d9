/*
 * Row holder that shows an item's title and, once bound, reports that item to the callback when
 * the row is tapped. dispatch stores the model and callback and installs the click listener, and
 * onClick reads them back. A recycled holder therefore always reports the item it was bound to
 * last.
 */
package app.lorroren;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;

import app.zensara.ResultCallback;
import app.zensara.ResultDispatcher;
import app.zensara.TitledItem;

/**
 * standard view holder for an item with a text.
 */
public class FaqViewHolder<T extends TitledItem>
        extends RecyclerView.ViewHolder implements ResultDispatcher, View.OnClickListener {

    public final TextView titleView;
    public ResultCallback<T> listener;
    public T model;

    /**
     * Creates a new view holder.
     *
     * @param itemView the view to use.
     */
    public FaqViewHolder(final View itemView) {
        super(itemView);
        // The inflated layout must contain a TextView with id entryTitle, or the setText call in
        // dispatch fails.
        titleView = (TextView) itemView.findViewById(R.id.entryTitle);
    }

    @Override
    public void dispatch(final Object element, final ResultCallback callback) {
        final T model = (T) element;
        this.model = model;
        this.listener = callback;
        final String title = model.getTitle();
        titleView.setText(title);
        // Setting the listener again on each bind replaces the previous one rather than adding a
        // second.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if (v.equals(itemView)) {
            // With no callback bound, the tap is ignored.
            if (listener != null) {
                listener.onResult(model);
            }
        }
    }
}
