/*
 * Abstract binding around a single ImageButton, with a static inflate method that creates it from
 * a fixed layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ImageButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imageButton;

    public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton imageButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
    }

    public static final int NO_VALUE = 0;

    /**
     * Inflates into root when attachToRoot is true. When it is false, root only supplies layout
     * parameters, as with LayoutInflater.inflate. The default DataBindingComponent is used.
     */
    public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_malo_id_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
