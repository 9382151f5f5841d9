/*
 * Base binding that exposes only the Toolbar of a toolbar layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    /**
     * toolbarIcon and toolbarTitle are accepted but not kept, so only the toolbar is reachable
     * from this binding.
     */
    public AbstractToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, ImageView toolbarIcon, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
