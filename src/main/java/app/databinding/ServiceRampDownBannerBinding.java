/*
 * Abstract binding for a banner with a title and two buttons, tied to a BannerView. Subclasses
 * implement setViewModel. The viewModel field is public and not final, and nothing in this class
 * assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.banner.BannerView;

public abstract class ServiceRampDownBannerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public BannerView viewModel;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleView;

  /**
   * Stores the three views in public final fields; the viewModel field is left untouched here.
   */
  public ServiceRampDownBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        Button primaryButton, Button secondaryButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
  }

  public abstract void setViewModel(BannerView viewModel);
}
