/*
 * Turns a fixed range of whole numbers into RecyclerView rows: each row is inflated from
 * slider_item, and binding writes the number for its position into itemText, so the range set at
 * construction decides both the row count and each label.
 */
package app.slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;

/**
 * One item per whole number from firstValue to lastValue, both included. Position 0 shows
 * firstValue.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ValueHolder> {
    public final int firstValue;
    public final int lastValue;

    public SliderAdapter(int firstValue, int lastValue) {
        this.firstValue = firstValue;
        this.lastValue = lastValue;
    }

    @Override
    public ValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new ValueHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ValueHolder holder, int position) {
        // The label is worked out from the position, not looked up, so 5 at position 3 shows "8".
        holder.itemText.setText(String.valueOf(firstValue + position));
    }

    @Override
    public int getItemCount() {
        // Both ends count, so 5 to 8 gives 4 rows; a lastValue below firstValue gives 0 rows
        // instead of a negative count.
        return Math.max(0, lastValue - firstValue + 1);
    }

    public static class ValueHolder extends RecyclerView.ViewHolder {
        public final TextView itemText;

        public ValueHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.itemText);
        }
    }
}
