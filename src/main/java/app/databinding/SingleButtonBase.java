/*
 * Abstract data-binding base that keeps one Button as a public final field, with a static inflate
 * helper that builds a binding through ViewDataBinding.inflateInternal using the default binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class SingleButtonBase extends ViewDataBinding {
  public static final int UNSET = 0;
  public final android.widget.Button button;

  public SingleButtonBase(Object component, View root, int localFieldCount
      , android.widget.Button button) {
    super(component, root, localFieldCount);
    this.button = button;
  }

  public static SingleButtonBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. The result is returned as
    // this base type, so the layout's binding class must extend it or the implicit cast fails.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_cdci_info, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
