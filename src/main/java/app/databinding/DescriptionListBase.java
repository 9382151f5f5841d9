package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a description view and its list. Both are final and set once.
 */
public abstract class DescriptionListBase extends ViewDataBinding {
  public final de.zalnolor.incontrol.common.DescriptionView description;
  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  /**
   * localFieldCount is passed to ViewDataBinding unchanged.
   */
  public DescriptionListBase(Object component, View root, int localFieldCount
      , de.zalnolor.incontrol.common.DescriptionView description
      , androidx.recyclerview.widget.RecyclerView recyclerList
      ) {
    super(component, root, localFieldCount);
    this.description = description;
    this.recyclerList = recyclerList;
  }
}
