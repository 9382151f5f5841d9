/*
 * Keeps final references to an icon, an image, title, subtitle and caption texts, and an action
 * button. It also offers a static inflate that builds the binding from the teaser_expanded layout
 * using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ImageTextBinding extends ViewDataBinding  {

    public final ImageView icon;
    public final TextView subtitle;
    public final ImageView image;
    public final TextView caption;
    public final TextView title;
    public final Button actionButton;
    public static final int DEFAULT_VALUE = 0;
    public ImageTextBinding(final Object bindingComponent, View root, int localFieldCount
        , ImageView icon, TextView title
        , Button actionButton, TextView subtitle
        , ImageView image, TextView caption) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.image = image;
        this.caption = caption;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated into root only when attachToRoot is true. The binding that comes
        // back for this layout must be an ImageTextBinding, or the implicit cast of the result
        // fails at run time.
        return ViewDataBinding.inflateInternal(inflater, R.layout.teaser_expanded, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
