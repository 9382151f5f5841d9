/*
 * Declares a binding that exposes a description view, an action button, a state message view and
 * an optional included toolbar. Each is stored from the values the subclass constructor passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common.StateMessageView;

public abstract class DescriptionStateBinding extends ViewDataBinding {
  /**
   * Unlike the other views this one may be null, so callers must check it before use.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  @NonNull
  public final DescriptionView descriptionView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateMessageView stateMessageView;

  /**
   * The toolbar is passed last, although it is declared first among the fields.
   */
  public DescriptionStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DescriptionView descriptionView, Button actionButton, StateMessageView stateMessageView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.descriptionView = descriptionView;
    this.actionButton = actionButton;
    this.stateMessageView = stateMessageView;
  }
}
