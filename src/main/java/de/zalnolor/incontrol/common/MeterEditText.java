/*
 * An edit field that paints its own digits transparent, so a separate MeterTextView shows the
 * value instead; a layout attribute must name that view. Each text change, typed or set in code,
 * is parsed as an integer and written to that view through a format built from maxLength. Input is
 * capped at maxLength characters, and the cursor is kept at the end. The view is found only once
 * this field is attached to a window, and any text set earlier is pushed to it then.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import app.attrs.Attributes;
import de.zalnolor.incontrol.R;
import app.navigation2.MeterKeyListener;
import app.navigation2.MeterTouchListener;

import format.FormatUtils;

public class MeterEditText extends AppCompatEditText {
  public static final int NO_ID = 0;

  public int companionViewId = NO_ID;
  public int maxLength = 7;
  public boolean autoSelect = true;

  public MeterTextView companionView;

  public MeterEditText(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.editTextStyle);

    // Index 0 of the styleable holds the companion's id; if it is absent, construction fails just
    // below.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeterEditText, 0, 0);
    if (a != null) {
      companionViewId = a.getResourceId(0, NO_ID);
      a.recycle();
    }
    if (companionViewId == NO_ID) {
      throw new IllegalArgumentException("COMPANION VIEW MUST BE SET");
    }

    // Field initializers run before the constructor body, so maxLength is already 7 here and
    // textWatcher is already built for the next call.
    setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    setTextColor(Color.TRANSPARENT);
    addTextChangedListener(textWatcher);

    setOnTouchListener(new MeterTouchListener(this));
    setOnKeyListener(new MeterKeyListener(this));

    // The framework won't save or restore this field's text with instance state.
    setSaveEnabled(false);
  }

  public TextWatcher textWatcher =
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Puts the cursor after the last character on every change, whatever position the edit
          // came from.
          setSelection(MeterEditText.this.getText().length());
        }

        @Override
        public void afterTextChanged(Editable s) {
          String value = s.toString();
          updateCompanionView(MeterEditText.this, value);
        }
      };

  public static void updateCompanionView(MeterEditText view, String value) {
    view.setCompanionViewText(value);
  }

  private void setCompanionViewText(String v) {
    if (companionView != null) {
      // Null text, non-numeric text such as an empty field, and values too large for an int all
      // show as 0.
      int value = 0;
      if (v != null) {
        try {
          value = Integer.valueOf(v);
        } catch (NumberFormatException ignore) {
        }
      }

      // The format is built from "%0", maxLength and "d", so the width follows the current
      // maxLength.
      companionView.setText(String.format(FormatUtils.buildFormat("%0", maxLength, "d"), value));
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The lookup waits until the field is attached because the parent is only known then; an id
    // that is not found, or that names some other view type, throws.
    if ((companionViewId != NO_ID) && (getParent() instanceof ViewGroup)) {
      View v = ((ViewGroup) getParent()).findViewById(companionViewId);
      if (v instanceof MeterTextView) {
        companionView = (MeterTextView) v;

        setCompanionViewText(getText().toString());
      } else {
        throw new IllegalArgumentException(
            "Companion view must be a MeterTextView and must be inside the same parent view");
      }
    }
  }

  /**
   * Replaces every input filter with a single length filter; the companion uses the new width from
   * the next change on.
   */
  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
    setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
    // Pushes the value to the companion after the base class has stored it; null text becomes 0.
    setCompanionViewText(text != null ? text.toString() : null);
  }
}
