/*
 * Abstract base for a layout with a description view and primary and secondary buttons, which a
 * subclass supplies after mapping its views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.DescriptionView;

public abstract class DescriptionDialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final DescriptionView description;

  public final Button primaryButton;

  public final Button secondaryButton;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Passes the root and local field count to ViewDataBinding and keeps the three views as final
   * references.
   */
  public DescriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescriptionView description, Button primaryButton, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
