/*
 * Abstract binding for a layout with an animation, a message and two buttons, of which it keeps
 * only the buttons. Its inflate method creates the fragment_onboarding_welcome layout with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class LottieButtonsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button primaryButton;

  public final Button secondaryButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public LottieButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, TextView message, Button primaryButton,
      Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * container itself.
   */
  public static LottieButtonsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_welcome, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
