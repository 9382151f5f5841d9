/*
 * Binds a list of attribute records to single-choice radio-button rows in a RecyclerView and keeps
 * the checked row's index in selectedPosition, which is -1 when nothing is selected. On each bind
 * a row gets its display name. It can also get a colored data-type icon on its right, and a bold
 * icon-font key glyph when the attribute has a key API name. Clicks go through
 * CheckableClickListener, which moves the selection, rebinds the old and new rows so only one
 * shows checked, and then calls the caller's listener. selectById and setItems change the
 * selection from code.
 */
package app.attributes;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.ui.views.FontIconDrawableTextView;
import com.quatato.android.infrastructure.ui.views.FontIconPosition;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

import androidx.core.content.ContextCompat;

import de.zalnolor.incontrol.R;

import java.lang.ref.WeakReference;
import java.util.List;

import util.StringFormatter;

import ui.support.TypefaceSpan;

import viewholders.AttributeViewHolder;

public final class AttributeListAdapter extends RecyclerView.Adapter {
    public final View.OnClickListener clickListener;
    /**
     * Held weakly so the adapter does not keep the context alive; once the reference is cleared,
     * rows show the plain name without the key icon.
     */
    public final WeakReference<Context> contextRef;
    public List<AttributeData> items;
    /**
     * Index into items of the checked row, or -1 for none; every bind and getSelectedItem read it.
     */
    public int selectedPosition = -1;
    public final boolean showDataTypeIcons;

    public AttributeListAdapter(Context context, boolean showDataTypeIcons, List<AttributeData> items, View.OnClickListener clickListener) {
        this.items = items;
        this.contextRef = new WeakReference<>(context);
        this.clickListener = clickListener;
        this.showDataTypeIcons = showDataTypeIcons;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AttributeViewHolder thViewHolder = (AttributeViewHolder) holder;
        final AttributeData item = items.get(position);

        // A null item or display name shows nothing at all: no text, no checked state, no
        // listener.
        if (item == null || item.getDisplayName() == null) {
            thViewHolder.radioButton.setText("");
            thViewHolder.radioButton.setChecked(false);
            thViewHolder.radioButton.setOnClickListener(null);
            return;
        }

        if (showDataTypeIcons) {
            int iconRes, iconFontColorRes;
            // Any data type other than BOOLEAN or NUMERIC, including SYMBOLIC, falls through to
            // the symbolic icon and color.
            switch (item.getDataType()) {
                case "BOOLEAN":
                    iconRes = R.string.th_icon_boolean;
                    iconFontColorRes = R.color.th_icon_boolean;
                    break;
                case "NUMERIC":
                    iconRes = R.string.th_icon_numeric;
                    iconFontColorRes = R.color.th_icon_numeric;
                    break;
                case "SYMBOLIC":
                default:
                    iconRes = R.string.th_icon_symbolic;
                    iconFontColorRes = R.color.th_icon_symbolic;
                    break;
            }

            // Show the data type icon on the right side of the radio button
            TTFAppCompatRadioButton radioButton = thViewHolder.radioButton;
            FontIconPosition iconPosition = FontIconPosition.RIGHT;
            FontIconDrawableTextView fontIconView = radioButton.d;
            fontIconView.e(iconPosition, radioButton.getResources().getString(iconRes),
                    iconPosition == FontIconPosition.LEFT ? fontIconView.j : fontIconView.k);
            radioButton.d.d(iconPosition, ContextCompat.getColor(radioButton.getContext(), iconFontColorRes));
        }

        String displayName = item.getDisplayName();

        // Append the key icon when the attribute has a key API name
        if (item.getKeyApiName() != null && !item.getKeyApiName().equals("") && contextRef.get() != null) {
            Context context = contextRef.get();
            String placeHolder = context.getString(R.string.th_icon_key);
            String text = StringFormatter.format(displayName, "    ", placeHolder);
            String font = context.getApplicationContext().getResources().getString(R.string.th_fontello_ttf_file);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), font);
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeface, Typeface.BOLD);
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            // The bold icon typeface span starts at the first occurrence of the placeholder glyph
            // and runs to the end of the text, so the glyph renders in the icon font.
            spannable.setSpan(typefaceSpan, text.indexOf(placeHolder), text.length(), 0);

            thViewHolder.radioButton.setText(spannable);
        } else {
            thViewHolder.radioButton.setText(displayName);
        }

        // Checked state and listener are set on every bind because a recycled holder keeps
        // whatever the previous row left on it.
        thViewHolder.radioButton.setChecked(selectedPosition == position);
        thViewHolder.radioButton.setOnClickListener(new CheckableClickListener(position, clickListener));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate viewType
        // directly; every row uses this one layout.
        return R.layout.th_view_list_item_checkable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new AttributeViewHolder(inflatedView);
    }


    public AttributeData getSelectedItem() {
        // Returns null when nothing is selected, otherwise the item at the stored index.
        return selectedPosition == -1 ? null : items.get(selectedPosition);
    }

    /**
     * Null or empty ids leave the selection untouched. The first item whose id equals selectedId
     * wins, and with no match the selection becomes -1.
     */
    public void selectById(String selectedId) {
        if (selectedId == null || selectedId.length() == 0) {
            return;
        }
        int newSelectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).getId();
            if (id.equals(selectedId)) {
                newSelectedPosition = i;

                break;
            }
        }
        int oldSelectedPosition = selectedPosition;
        selectedPosition = newSelectedPosition;

        // Both the new and the previous row are notified so each rebinds and shows its correct
        // checked state.
        notifyItemChanged(selectedPosition);
        notifyItemChanged(oldSelectedPosition);
    }

    public void setItems(List<AttributeData> list) {
        this.items = list;
        // Positions from the old list do not carry over, so the selection is cleared before the
        // full refresh.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Wraps the caller's listener for the position a row was bound at, so that a click selects the
     * row first.
     */
    public class CheckableClickListener implements View.OnClickListener {
        public final View.OnClickListener delegate;
        public final int position;

        public CheckableClickListener(int position, View.OnClickListener delegate) {
            this.delegate = delegate;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int previousPosition = selectedPosition;
            // The selection is updated and both rows notified before the delegate runs, so the
            // delegate can already read the new choice through getSelectedItem.
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(previousPosition);

            delegate.onClick(v);
        }
    }
}
