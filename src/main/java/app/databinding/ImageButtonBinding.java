package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single image button; the reference is final and set only by the constructor.
 */
public abstract class ImageButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imageButton;

    public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton imageButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
    }

    public static final int NO_VALUE = 0;
}
