/*
 * Binding for a tile layout with one text view, built on SubmitMeterReadingBaseBinding, with one
 * variable slot for an OnboardingPageTwoItem. The constructor maps three views, passes the text
 * from slot 2 to the base class, and lets InvoicingViewBinder process the view in slot 1 when it
 * is present. It then schedules one pass, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invoicing.ui.InvoicingViewBinder;
import app.onboarding.pages.OnboardingPageTwoItem;
import de.zalnolor.incontrol.R;

public class TileBindingImpl extends SubmitMeterReadingBaseBinding {
  public long dirtyFlags = -1;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Only the tile text has an id entry; slots 0 and 1 depend on the layout's binding tags.
    VIEW_IDS.put(R.id.tile_two_text, 2);
  }

  public TileBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private TileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] vslib) {
    super(bindingComponent, root, 0, (TextView) vslib[2], 2);
    // Slot 1 is filled only if the layout tags that view, so the null check skips the binder call
    // when it is absent.
    if (vslib[1] != null) {
      InvoicingViewBinder.bindRootView((View) vslib[1]);
    }
    ((ConstraintLayout) vslib[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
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
      // Bit 2 marks a full invalidate; executeBindings clears it without reading it.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean isValid;
    switch (variableId) {
      // Id 25 is accepted after a cast, which throws ClassCastException for a non-null value of
      // another type. The value is not stored, and other ids return false.
      case 25:
        OnboardingPageTwoItem tileContent = (OnboardingPageTwoItem) variable;
        isValid = true;
        break;
      default:
        isValid = false;
    }
    return isValid;
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _obj, int _fieldProperty) {
    return false;
  }
}
