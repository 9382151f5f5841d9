/*
 * Abstract binding base for a menu item that exposes its chevron, switch icon, label and three
 * LinearLayouts (top, bottom and container) as final fields assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.menu.AnimatedChevron;
import de.zalnolor.incontrol.application.menu.ContractSwitchIconView;

public abstract class AbstractMenuItemBinding extends ViewDataBinding {
 public final AnimatedChevron chevron;
 public final LinearLayout topLayout;
 public final LinearLayout bottomLayout;
 public final ContractSwitchIconView switchIcon;
 public final TextView label;
 public final LinearLayout container;

 /**
  * Arguments are stored in the order given, and nothing checks them, so subclasses must pass the
  * view that matches each parameter's role.
  */
 public AbstractMenuItemBinding(final Object ignored, final View root, final int id, final AnimatedChevron chevron, final LinearLayout topLayout, final LinearLayout bottomLayout, final ContractSwitchIconView switchIcon, final TextView label, final LinearLayout container) {
  super(ignored, root, id);
  this.chevron = chevron;
  this.topLayout = topLayout;
  this.bottomLayout = bottomLayout;
  this.switchIcon = switchIcon;
  this.label = label;
  this.container = container;
 }
}
