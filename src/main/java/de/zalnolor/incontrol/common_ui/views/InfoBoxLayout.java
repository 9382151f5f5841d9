/*
 * Inflates an info box with a label and an optional icon and reads two styled attributes once at
 * construction: index 0 as the label text and index 1 as whether the icon shows. The icon flag
 * also picks the container's top and bottom padding, default_margin with the icon and
 * half_double_margin without, while start and end padding stay default_margin_scalable.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.attrs.Attributes;
import app.databinding.IconTextBinding;

import de.zalnolor.incontrol.R;

public class InfoBoxLayout extends LinearLayout {
   public final IconTextBinding binding;

   public InfoBoxLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      binding = (IconTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_info_box, this, true);

      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.InfoBoxLayout, 0, 0);
      // A missing text attribute yields null, which TextView shows as empty.
      setText(a.getString(0));
      boolean use_icon = a.getBoolean(1, false);
      binding.iconView.setVisibility(use_icon ? View.VISIBLE : View.GONE);
      binding.container.setPaddingRelative(
            context.getResources().getDimensionPixelSize(R.dimen.default_margin_scalable),
            context.getResources().getDimensionPixelSize(use_icon ? R.dimen.default_margin : R.dimen.half_double_margin),
            context.getResources().getDimensionPixelSize(R.dimen.default_margin_scalable),
            context.getResources().getDimensionPixelSize(use_icon ? R.dimen.default_margin : R.dimen.half_double_margin)
      );
      // Recycled only after the last attribute read, since the TypedArray cannot be used
      // afterwards.
      a.recycle();
   }

   public void setText(String label) {
      binding.labelView.setText(label);
   }

   /**
    * Takes a colour value, not a resource id.
    */
   public void setTextColor(int color) {
      binding.labelView.setTextColor(color);
   }
}
