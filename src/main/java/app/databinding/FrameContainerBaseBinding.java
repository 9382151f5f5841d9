/*
 * Holds a root LinearLayout and a FrameLayout container for a concrete binding; the constructor
 * takes the linear layout first.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBaseBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final LinearLayout rootContainer;

    public FrameContainerBaseBinding(Object obj, View view, int i, LinearLayout linearLayout, FrameLayout frameLayout) {
        super(obj, view, i);

        this.rootContainer = linearLayout;
        this.frameContainer = frameLayout;

    }

}
