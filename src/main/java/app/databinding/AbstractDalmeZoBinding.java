/*
 * Abstract binding base that holds a DalmeZoViewModel in a public field and leaves it to
 * subclasses to decide how setting that model triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dalmezo.DalmeZoViewModel;

public abstract class AbstractDalmeZoBinding extends ViewDataBinding {
 public DalmeZoViewModel mState;

 public AbstractDalmeZoBinding(final Object ignored, final View root, final int id) {
  super(ignored, root, id);
 }

 public abstract void setState(final DalmeZoViewModel state);

}
