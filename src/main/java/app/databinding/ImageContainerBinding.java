/*
 * Abstract binding for an image, a text and their linear-layout container, with a static inflate
 * helper. inflate hands the layout resource dialog_sections_overlay to
 * ViewDataBinding.inflateInternal with the default binding component. That call creates the
 * matching binding object, and inflate returns it typed as this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ImageContainerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ImageView imageView;

  public final LinearLayout container;

  public final TextView textView;

  public ImageContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageView, LinearLayout container, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.textView = textView;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.inflate.
   */
  public static ImageContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sections_overlay, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
