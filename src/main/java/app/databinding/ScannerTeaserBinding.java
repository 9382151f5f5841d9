/*
 * Abstract binding that stores a scanner teaser's title, description and two buttons as public
 * final fields. Subclasses pass the views in the order description, primary, secondary, layout,
 * title. The constructor also receives the teaser's LinearLayout but keeps no field for it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScannerTeaserBinding extends ViewDataBinding {
  public final TextView description;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView title;

  public ScannerTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView description, Button primaryButton, Button secondaryButton,
                              LinearLayout scannerTeaserView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }
}
