/*
 * Abstract data-binding base for a grid of five card images; it initialises ViewDataBinding and
 * keeps the ConstraintLayout root as its one public view field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBase extends ViewDataBinding {
  public static final int UNSET = 0;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ImageGridBase(Object component, View root, int localFieldCount
      , android.widget.ImageView card4
      , android.widget.ImageView card3
      , android.widget.ImageView card2
      , android.widget.ImageView card5
      , android.widget.ImageView card1
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ) {
    super(component, root, localFieldCount);
    // rootLayout is assigned after the superclass is set up.
    this.rootLayout = rootLayout;
  }
}
