package activitytype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.List;

import state.AnalyticsRequest;
import viewholders.AttributeViewHolder;

/**
 * The designer's single-choice list of activity types; a tap makes the type the selection of the
 * tracking point. selectedPosition -1 means nothing is selected.
 */
public class ActivityTypeAdapter extends RecyclerView.Adapter<AttributeViewHolder> {
    public List<ActivityTypeItem> items = new ArrayList<>();
    public int selectedPosition = -1;
    /** Told after a tap changed the selection; may be null. */
    public View.OnClickListener clickListener;

    public ActivityTypeAdapter(List<ActivityTypeItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AttributeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttributeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.th_view_list_item_checkable, parent, false));
    }

    @Override
    public void onBindViewHolder(AttributeViewHolder holder, int position) {
        final ActivityTypeItem item = items.get(position);
        final int itemPosition = position;
        holder.radioButton.setText(item.getName());
        holder.radioButton.setChecked(selectedPosition == position);
        holder.radioButton.setOnClickListener(v -> {
            int previousPosition = selectedPosition;
            selectedPosition = itemPosition;
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
            AnalyticsRequest.current().setSelectedActivityType(item);
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    /**
     * Selects the item with the id; an id that is not listed clears the selection.
     */
    public void setSelectedId(String id) {
        int previousPosition = selectedPosition;
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() != null && items.get(i).getId().equals(id)) {
                selectedPosition = i;
                break;
            }
        }
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }
}
