package settingsitem;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.InstallmentSuspensionBinding;
import app.meterreading2.ContractSectionItem;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.menu.BadgeType;

/**
 * Builds one settings section from the settings_row layout: icon, title and description, an
 * optional toggle, badge and click target, and a table of rows, headers and notes below them.
 * build() returns the section's view. Margins passed in are dimension resource ids, 0 for none.
 */
public class AnalyticsRequest {

    public final InstallmentSuspensionBinding binding;
    public final Context context;
    public final Typeface typeface;

    public AnalyticsRequest(Context context) {
        this(context, null);
    }

    public AnalyticsRequest(Context context, Typeface typeface) {
        this.context = context;
        this.typeface = typeface;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.settings_row, null, false);
        // No toggle, badge or arrow until a setter asks for one.
        binding.setSwitchOn(false);
        binding.infoIcon.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.GONE);
    }

    public void setIcon(int iconRes) {
        binding.leftIcon.setImageResource(iconRes);
    }

    public void setTitle(int titleRes, Integer descriptionRes) {
        setTitleAndDescription(context.getString(titleRes),
                descriptionRes == null ? null : context.getString(descriptionRes));
    }

    public void setTitle(String title, String description) {
        setTitleAndDescription(title, description);
    }

    public void setTitleAndDescription(String title, String description) {
        binding.setTitle(title);
        binding.setDescription(description);
    }

    public void setToggle(boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        binding.setActive(checked);
        binding.setSwitchOn(true);
        binding.setCheckedChangeListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        binding.getRoot().setOnClickListener(listener);
        binding.rightIcon.setVisibility(View.VISIBLE);
    }

    public void setBadgeType(BadgeType badgeType) {
        binding.infoIcon.setVisibility(badgeType == BadgeType.DISABLED ? View.GONE : View.VISIBLE);
        binding.infoIcon.setImageResource(R.drawable.circle_warning);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int toPixels(int dimenRes) {
        return dimenRes == 0 ? 0 : context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** Adds a label line with its value below; a null value shows the label alone. */
    public void addRow(ContractSectionItem item) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(0, toPixels(R.dimen.half_margin), 0, 0);
        row.addView(text(item.getDisplayName(), R.color.textColorLabel));
        if (item.getValue() != null) {
            row.addView(text(item.getValue(), R.color.textColorContent));
        }
        row.setContentDescription(item.getContentDescription());
        addView(row);
    }

    /** Kotlin's default-argument form of addRow: the top padding is never taken from the call. */
    public static void addSectionItem(AnalyticsRequest builder, ContractSectionItem item, int paddingTop, int defaults) {
        builder.addRow(item);
    }

    public void addHeader(String text, int textColorRes, int marginTopRes, int marginBottomRes) {
        TextView header = text(text, textColorRes == 0 ? R.color.textColorContent : textColorRes);
        header.setPadding(0, toPixels(marginTopRes), 0, toPixels(marginBottomRes));
        addView(header);
    }

    public void addView(View view) {
        binding.actionRow.addView(view);
    }

    /** Sets the top and bottom margins of the card icon. */
    public void setValueColors(int iconMarginTopRes, int iconMarginBottomRes) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rightIcon.getLayoutParams();
        params.topMargin = toPixels(iconMarginTopRes);
        params.bottomMargin = toPixels(iconMarginBottomRes);
        binding.rightIcon.setLayoutParams(params);
        binding.rightIcon.setVisibility(View.VISIBLE);
    }

    public View build() {
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private TextView text(String text, int colorRes) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTypeface(typeface);
        view.setTextColor(getColor(colorRes));
        return view;
    }
}
