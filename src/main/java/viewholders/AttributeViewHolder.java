/*
 * Wraps one list row for RecyclerView and looks its radio button up once, when the holder is made,
 * so each later bind reuses the stored reference instead of searching the row again.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

import de.zalnolor.incontrol.R;

/**
 * A row of the designer's single-choice lists: one radio button.
 */
public class AttributeViewHolder extends RecyclerView.ViewHolder {
    public final TTFAppCompatRadioButton radioButton;

    public AttributeViewHolder(View itemView) {
        super(itemView);
        this.radioButton = itemView.findViewById(R.id.th_list_item_radio_button);
    }
}
