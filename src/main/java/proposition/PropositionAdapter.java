package proposition;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.server.entitys.Proposition;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.List;

import state.AnalyticsRequest;
import viewholders.AttributeViewHolder;

/**
 * The designer's single-choice list of propositions. An entry with the id "SEARCH_GROUP_ID" heads
 * the search results of one path and can't be chosen; a tap on any other entry makes it the
 * selected proposition. selectedPosition -1 means nothing is selected.
 */
public class PropositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String SEARCH_GROUP_ID = "SEARCH_GROUP_ID";
    public static final int TYPE_HEADER = 1;

    public List<Proposition> items = new ArrayList<>();
    public int selectedPosition = -1;

    public PropositionAdapter(List<Proposition> items) {
        this.items = items;
    }

    public void setItems(List<Proposition> items) {
        this.items = items;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return SEARCH_GROUP_ID.equals(items.get(position).getId()) ? TYPE_HEADER : R.layout.th_view_list_item_checkable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setPadding(32, 24, 32, 8);
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new AttributeViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Proposition item = items.get(position);
        if (!(holder instanceof AttributeViewHolder)) {
            // The header shows the path, its levels parted by the separator's slash.
            ((TextView) holder.itemView).setText(item.getName().replace("path_separator", ""));
            return;
        }
        final int itemPosition = position;
        AttributeViewHolder row = (AttributeViewHolder) holder;
        row.radioButton.setText(item.getName());
        row.radioButton.setChecked(selectedPosition == position);
        row.radioButton.setOnClickListener(v -> {
            int previousPosition = selectedPosition;
            selectedPosition = itemPosition;
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
            AnalyticsRequest.current().setSelectedProposition(item);
        });
    }

    /**
     * Selects the proposition with the id; an id that is not listed clears the selection.
     */
    public void setSelectedId(String id) {
        int previousPosition = selectedPosition;
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (!SEARCH_GROUP_ID.equals(items.get(i).getId()) && items.get(i).getId() != null && items.get(i).getId().equals(id)) {
                selectedPosition = i;
                break;
            }
        }
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }
}
