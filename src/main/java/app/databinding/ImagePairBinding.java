/*
 * Keeps final references to a left image view and a right image view in one bound layout. A
 * subclass passes both in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding  {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public static final int DEFAULT_VALUE = 0;
    public ImagePairBinding(final Object bindingComponent, View root, int localFieldCount
        , ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

}
