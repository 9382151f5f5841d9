/*
 * Abstract binding base pairing a RelativeLayout container with a RecyclerView, both assigned once
 * by the constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerListBinding extends ViewDataBinding {
 public final RelativeLayout container;
 public final RecyclerView recyclerView;

 public AbstractRecyclerListBinding(final Object ignored, final View root, final int id, final RelativeLayout container, final RecyclerView recyclerView) {
  super(ignored, root, id);
  this.container = container;
  this.recyclerView = recyclerView;
 }
}
