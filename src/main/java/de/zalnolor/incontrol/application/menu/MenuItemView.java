/*
 * Menu row that reads its selected flag, title and icon from styled attributes and inflates either
 * the selected or the normal layout. It then offers setters for icon, badge and title, and dims
 * itself while disabled.
 */
package de.zalnolor.incontrol.application.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs.Attributes;

import de.zalnolor.incontrol.R;

import badges.BadgeIconMapper;

public class MenuItemView extends LinearLayout {

  public ImageView iconView;
  public ImageView badgeView;
  public TextView titleView;

  public MenuItemView(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);

    // Attribute indices map to positions in Attributes.menuItemViewAttrs: 0 is the icon, 1 the
    // selected flag and 2 the title.
    TypedArray typedArray =
        getContext().obtainStyledAttributes(attrs, Attributes.menuItemViewAttrs, 0, 0);

    boolean isSelected;
    CharSequence title;
    Drawable icon;

    try {
      isSelected = typedArray.getBoolean(1, false);
      title = typedArray.getText(2);
      icon = typedArray.getDrawable(0);
    } finally {
      // Recycling in finally returns the TypedArray even if a read throws.
      typedArray.recycle();
    }

    // The layout is chosen only once, here, so a later change of selection does not swap it.
    LayoutInflater.from(getContext()).inflate(isSelected ? R.layout.menu_item_selected : R.layout.menu_item, this,
        true);

    iconView = (ImageView) findViewById(R.id.menu_icon);
    titleView = (TextView) findViewById(R.id.menu_title);
    badgeView = (ImageView) findViewById(R.id.menu_badge);
    titleView.setText(title);
    iconView.setImageDrawable(icon);
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    // Runs on every drawable state change, so calling setEnabled(false) brings the row to 60%
    // opacity.
    if (isEnabled()) {
      setAlpha(1.0f);
    } else {
      setAlpha(0.6f);
    }
  }

  public void setIcon(int drawableRes) {
    iconView.setImageResource(drawableRes);
  }

  public void setMenuBadgeType(BadgeType badgeType) {
    // BadgeIconMapper turns the badge type into the drawable that is shown.
    badgeView.setImageResource(BadgeIconMapper.getIconResId(badgeType));
  }

  public void setTitleText(int stringId) {
    titleView.setText(stringId);
  }
}
