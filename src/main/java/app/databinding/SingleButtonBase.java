package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single button view.
 */
public abstract class SingleButtonBase extends ViewDataBinding {
  public static final int UNSET = 0;
  public final android.widget.Button button;

  /**
   * localFieldCount is passed through to ViewDataBinding unchanged.
   */
  public SingleButtonBase(Object component, View root, int localFieldCount
      , android.widget.Button button) {
    super(component, root, localFieldCount);
    this.button = button;
  }
}
