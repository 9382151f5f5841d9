/*
 * Declares the binding type for a counter record tile with two FrameLayouts, one for content and
 * one for an overlay. It also holds a view model that subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.meterreadings.counterrecords.CounterRecordTileViewModel;

public abstract class CounterRecordTileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Holds the model for subclasses. Nothing in this class assigns it.
   */
  public CounterRecordTileViewModel mViewModel;

  public CounterRecordTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
  }

  /**
   * Implementations must accept a null model.
   */
  public abstract void setViewModel(@Nullable CounterRecordTileViewModel viewModel);
}
