/*
 * Abstract data-binding base for an energy overview layout. It holds nine views as public final
 * fields: energy and link text, a consumption Table, a linear container, title and subtitle, an
 * info footer, an icon and a ConstraintLayout. Each constructor parameter is copied into the field
 * of the same name after ViewDataBinding is initialised, so subclasses only supply the views in
 * this order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.consumption.Table;

public abstract class EnergyOverviewBase extends ViewDataBinding {
  public static final int UNSET = 0;
  public final de.zalnolor.incontrol.common_ui.views.EnergyTextView energyText;
  public final de.zalnolor.incontrol.common_ui.views.LinkTextView linkText;
  public final Table table;
  public final android.widget.LinearLayout linearContainer;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final de.zalnolor.incontrol.common_ui.views.InfoFooterLayout infoFooter;
  public final android.widget.ImageView iconView;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  /**
   * Several parameters share a type, such as the two TextViews, so the compiler will not catch two
   * swapped arguments.
   */
  public EnergyOverviewBase(Object component, View root, int localFieldCount
      , de.zalnolor.incontrol.common_ui.views.EnergyTextView energyText
      , de.zalnolor.incontrol.common_ui.views.LinkTextView linkText
      , Table table
      , android.widget.LinearLayout linearContainer
      , android.widget.TextView titleText
      , android.widget.TextView subtitleText
      , de.zalnolor.incontrol.common_ui.views.InfoFooterLayout infoFooter
      , android.widget.ImageView iconView
      , androidx.constraintlayout.widget.ConstraintLayout contentLayout
      ) {
    // The superclass is set up before any field is assigned.
    super(component, root, localFieldCount);
    this.energyText = energyText;
    this.linkText = linkText;
    this.table = table;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoFooter = infoFooter;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
  }
}
