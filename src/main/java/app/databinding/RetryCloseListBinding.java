/*
 * Declares a binding with retry and close buttons, a message text, a RecyclerView and an optional
 * toolbar, each kept from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RetryCloseListBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only nullable view, so unlike the other four it needs a null check before use.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  public RetryCloseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, Button closeButton, TextView messageText, RecyclerView recyclerView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
