/*
 * Abstract binding base for an info box that keeps its icon and InfoBoxLayout views. Its static
 * helper inflates the invoicing_tile layout through the default data binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class AbstractInfoBoxBinding extends ViewDataBinding {
 /**
  * Always 0, because the static initializer below is the only assignment to this final field.
  */
 public static final int version;

 public final ImageView icon;
 public final InfoBoxLayout infoBox;

 /**
  * The text view argument is accepted but not stored, so this class exposes only the icon and the
  * info box.
  */
 public AbstractInfoBoxBinding(final Object ignored, final View root, final int id, final ImageView icon, final TextView text, final InfoBoxLayout infoBox) {
  super(ignored, root, id);
  this.icon = icon;
  this.infoBox = infoBox;
 }

 static {
  version = 0;
 }

    public static AbstractInfoBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the view is not added to root, but root still supplies its
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.invoicing_tile, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
