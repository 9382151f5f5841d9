package sectionbuilder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.meterreading2.ContractSectionItem;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.menu.BadgeType;

/**
 * The settings section builder with what the invoice and installment screen adds to its sections:
 * a divider above the section, notes, tappable links and buttons below the rows, a footer action
 * that opens the section's list, and the new-invoice badge.
 */
public class AnalyticsRequest extends settingsitem.AnalyticsRequest {

    public AnalyticsRequest(Context context) {
        super(context);
    }

    public int getSidePadding() {
        return toPixels(R.dimen.default_margin);
    }

    public void addDivider() {
        binding.divider.setVisibility(View.VISIBLE);
    }

    public void setTitleRes(int titleRes, Integer descriptionRes) {
        setTitle(titleRes, descriptionRes);
    }

    /** The whole section opens what the listener shows; the arrow marks it as tappable. */
    public void setFooterAction(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setBadge(BadgeType badgeType) {
        setBadgeType(badgeType);
    }

    public void addNote(String text, int textColorRes, int marginTopRes, int marginBottomRes) {
        addHeader(text, textColorRes, marginTopRes, marginBottomRes);
    }

    /** A tappable text in the given colour. */
    public void addButton(String label, int colorRes, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTypeface(typeface);
        button.setTextColor(getColor(colorRes));
        button.setPadding(0, toPixels(R.dimen.half_margin), 0, 0);
        button.setOnClickListener(listener);
        addView(button);
    }

    /** A row with a tappable text below it. */
    public void addLink(ContractSectionItem item, String linkLabel, int colorRes, View.OnClickListener listener) {
        addRow(item);
        addButton(linkLabel, colorRes, listener);
    }
}
