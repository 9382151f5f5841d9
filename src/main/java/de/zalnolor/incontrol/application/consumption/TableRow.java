/*
 * A single row laid out in a ConstraintLayout, with the label pinned to the top start and the
 * value or placeholder pinned to the end. The constructor creates the label and placeholder once,
 * each with a generated id. setValue gives the supplied view its own id and calls arrangeViews,
 * which clears the row, adds the two chosen views and rebuilds the constraints from scratch.
 * Because of that, a row shows exactly the last pair arranged, and setTextColor colors all three
 * views whether or not they are shown.
 */
package de.zalnolor.incontrol.application.consumption;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import de.zalnolor.incontrol.R;

public class TableRow extends ConstraintLayout {

    /**
     * Public because Table passes keyView and placeholderView straight into arrangeViews.
     */
    public AppCompatTextView keyView;
    /**
     * Stays null until setValue runs; rows that show the placeholder never set it.
     */
    public AppCompatTextView valueView;
    public AppCompatTextView placeholderView;

    public TableRow(Context context) {
        super(context, null, 0);

        keyView = new AppCompatTextView(
                new ContextThemeWrapper(getContext(), R.style.DialogThemeCopyTextStyle),
                null,
                0);
        keyView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // ConstraintSet.connect addresses views by id, so each view needs a unique id before
        // arrangeViews can constrain it.
        keyView.setId(ViewGroup.generateViewId());

        placeholderView = new AppCompatTextView(
                new ContextThemeWrapper(getContext(), R.style.DialogThemeCopyTextStyle),
                null,
                0);
        placeholderView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeholderView.setId(ViewGroup.generateViewId());
        // The placeholder text is set once here and reused whenever a value is missing.
        placeholderView.setText(R.string.missing_value_placeholder);
    }

    public final void arrangeViews(AppCompatTextView leftView, AppCompatTextView rightView) {
        // Clearing first keeps repeated calls from stacking old views beside the new pair.
        removeAllViews();

        addView(leftView);
        addView(rightView);
        ConstraintSet tableConstraint = new ConstraintSet();
        // clone copies the constraints of the children currently in the layout, so both views have
        // to be added before this call.
        tableConstraint.clone(this);
        tableConstraint.connect(leftView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START); // Constraint the left-view with the start of constraint layout
        tableConstraint.connect(leftView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP); // Constraint the top of left-view with top of constraint layout
        // The right view has no top constraint; its bottom is tied to the label's bottom, so the
        // two line up at the bottom when their heights differ.
        tableConstraint.connect(rightView.getId(), ConstraintSet.BOTTOM, leftView.getId(), ConstraintSet.BOTTOM); // Constraint the bottom of right-view with bottom of left-view
        tableConstraint.connect(rightView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END); // Constraint the end of right-view with end of constraint layout
        tableConstraint.applyTo(this);

        // applyTo has already written the constraints into the children's layout params; clearing
        // the set makes the layout use those params instead of a stored set.
        setConstraintSet(null);
        requestLayout();
    }

    public void setKey(String key) {
        keyView.setText(key);
    }

    public void setValue(AppCompatTextView valueView) {
        this.valueView = valueView;
        valueView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The id is generated on each call, so passing the same view again gives it a new id
        // before it is arranged.
        this.valueView.setId(ViewGroup.generateViewId());

        arrangeViews(keyView, this.valueView);
    }

    public void setPaddingTop(int paddingTop) {
        // Sets all four paddings, so any start, end or bottom padding is reset to 0.
        setPadding( 0, paddingTop, 0, 0);
    }

    public void setTextColor(@ColorInt int textColor) {
        // The null check covers rows that only ever showed the placeholder.
        if (valueView != null)
            valueView.setTextColor(textColor);
        keyView.setTextColor(textColor);
        placeholderView.setTextColor(textColor);
    }
}
