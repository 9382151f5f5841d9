/*
 * Binds a progress layout to an AccountMergePresenter: a progress bar, two buttons and a
 * description view. setModel or setVariable stores the presenter and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings later reads and clears those bits. When either bit is set, the
 * bar's visibility is recomputed from isMerging and posted to the bar after a delay. Only bit 2
 * reattaches the click listeners. Clicks arrive through ClickHandler in onClick, which forwards
 * them to the presenter's retry or cancel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merge.AccountMergePresenter;
import app.merge.UiRunnable;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.account_merge.AccountMergeProgressFragment;
import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;

public class AccountMergeProgressBindingImpl extends AbstractProgressDialogBinding implements ClickHandler.Listener {
  public final View.OnClickListener primaryClickListener;

  public final View.OnClickListener secondaryClickListener;

  /**
   * Pending-change bits guarded by this binding's monitor: 1 means the model changed and 2 means a
   * full invalidate. The field starts with every bit set, and the constructor's invalidateAll then
   * narrows it to 2.
   */
  public long dirtyFlags = -1;

  /**
   * Visibility update that has been posted on the progress bar but has not run yet. It is kept so
   * the next rebind can cancel it with removeCallbacks.
   */
  private Runnable pendingVisibilityRunnable;

  /**
   * Maps the description view's resource id to slot 4 of the array that mapBindings returns. The
   * other slots are found through their binding tags, which the constructor then clears.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.progress_description_view, 4);
  }

  public AccountMergeProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 5 slots: 0 is the root LinearLayout, 1 the progress bar, 2 and 3 the primary and
    // secondary buttons, and 4 the description view. The private constructor casts them in that
    // order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private AccountMergeProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, (Button) views[2], (Button) views[3], (AnimatingProgressBar) views[1], (DescriptionView) views[4]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    ((LinearLayout) views[0]).setTag(null);
    this.progressBar.setTag(null);
    // Registering the binding on the root view lets DataBindingUtil.getBinding find it from that
    // view.
    root.setTag(R.id.dataBinding, this);
    // Ids 1 and 2 are the viewId values onClick switches on: 1 retries, 2 cancels.
    primaryClickListener = new ClickHandler(this, 1);
    secondaryClickListener = new ClickHandler(this, 2);
    // Schedules the first pass with bit 2, so the first executeBindings attaches the click
    // listeners and sets the initial visibility.
    invalidateAll();
  }

  @Override
  public final void onClick(int viewId, View view) {
    // Reads the model once into a local, so one reference is used for the whole call. With no
    // model a click does nothing, and any viewId other than 1 or 2 is ignored.
    AccountMergePresenter model = this.model;
    if (!(model != null ? true : false)) return;
    switch (viewId) {
      case 1:
        model.onRetry();
        break;
      case 2:
        model.onCancel();
        break;
    }
  }

  @Override
  public void executeBindings() {
    // Takes and clears the dirty bits under the lock, so a change made while this pass runs sets
    // fresh bits for the next pass instead of being lost.
    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    AccountMergePresenter model = this.model;
    int animationContainerLayoutVisibility = 0;
    if ((dirty & 3) != 0) {
      boolean isMerging = false;
      if (model != null) {
        isMerging = model.isMerging();
      }
      if ((dirty & 3) != 0) {
        // Only the local copy gets bit 8 (merging) or bit 4 (not merging); the stored flags stay
        // cleared.
        dirty |= isMerging ? 8 : 4;
      }
      // With no model, isMerging stays false and the bar is hidden.
      animationContainerLayoutVisibility = isMerging ? View.VISIBLE : View.INVISIBLE;
    }
    // Listeners are attached only on a full invalidate (bit 2), not on a model change alone,
    // because the listener objects are created once in the constructor.
    if ((dirty & 2) != 0) {
      this.primaryButton.setOnClickListener(primaryClickListener);
      this.secondaryButton.setOnClickListener(secondaryClickListener);
    }
    if ((dirty & 3) != 0) {
      // Each rebind replaces the runnable still pending from the previous one, so only the latest
      // visibility is applied.
      View view = this.progressBar;
      int defaultState = AccountMergeProgressFragment.DEFAULT_STATE;
      if (pendingVisibilityRunnable != null) {
        view.removeCallbacks(pendingVisibilityRunnable);
      }
      // UiRunnable gets the bar and the target visibility. Example: isMerging false gives
      // View.INVISIBLE, which is non-zero, so the runnable is posted with a 1000 ms delay, and a
      // rebind within that second removes it before it runs.
      pendingVisibilityRunnable = new UiRunnable(view, animationContainerLayoutVisibility);
      // showing the view is applied almost at once, hiding it only after a second
      view.postDelayed(pendingVisibilityRunnable, animationContainerLayoutVisibility == 0 ? 1L : 1000L);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, so a pending bit 1 is replaced. Bit 2 still recomputes
      // visibility, because executeBindings tests both bits together.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean isValid;
    switch (variableId) {
      // Id 14 is the model variable and is routed through setModel, so the dirty bit and the
      // change notice are raised. Any other id is reported as not handled.
      case 14:
        setModel((AccountMergePresenter) variable);
        isValid = true;
        break;
      default:
        isValid = false;
    }
    return isValid;
  }

  @Override
  public void setModel(AccountMergePresenter Model) {
    // The field is written before the bit is set, so the pass that sees bit 1 also sees the new
    // presenter. Null is accepted and hides the bar on the next pass.
    this.model = Model;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _obj, int _fieldProperty) {
    // The presenter is not observed (the local field count is 0), so no field change ever marks
    // this binding dirty.
    return false;
  }
}
