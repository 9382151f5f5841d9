/*
 * Abstract data-binding base that keeps a layout's title text, icon and info box as public final
 * fields, assigned once in the constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedInfoBase extends ViewDataBinding {
  public static final int UNSET = 0;
  public final android.widget.TextView titleText;
  public final android.widget.ImageView iconView;
  public final de.zalnolor.incontrol.common_ui.views.InfoBoxLayout infoBox;

  public AnimatedInfoBase(Object component, View root, int localFieldCount
      , android.widget.TextView titleText
      , android.widget.ImageView iconView
      , de.zalnolor.incontrol.common_ui.views.InfoBoxLayout infoBox
      , com.airbnb.lottie.LottieAnimationView lottieAnimationView
      ) {
    // localFieldCount goes to ViewDataBinding unchanged; the subclass chooses it.
    super(component, root, localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.infoBox = infoBox;
  }
}
