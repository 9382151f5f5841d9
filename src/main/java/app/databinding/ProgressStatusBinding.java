/*
 * Declares a binding for a progress status view that holds a title, a subtitle, an action button,
 * an animating progress bar, a Lottie animation view and an icon. Each is stored from the subclass
 * constructor in the order it is passed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;

public abstract class ProgressStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AnimatingProgressBar progressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconView;

  public ProgressStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, Button actionButton,
      AnimatingProgressBar progressBar, LottieAnimationView animationView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.iconView = iconView;
  }
}
