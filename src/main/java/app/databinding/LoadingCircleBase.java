/*
 * Abstract data-binding base that initialises ViewDataBinding and exposes the layout's
 * LoadingCircleView as a public final field for callers to reach directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingCircleBase extends ViewDataBinding {
  public final de.zalnolor.incontrol.common_ui.views.LoadingCircleView loadingCircle;

  public LoadingCircleBase(Object component, View root, int localFieldCount
      , android.widget.TextView loadingText
      , de.zalnolor.incontrol.common_ui.views.LoadingCircleView loadingCircle
      ) {
    super(component, root, localFieldCount);
    this.loadingCircle = loadingCircle;
  }
}
