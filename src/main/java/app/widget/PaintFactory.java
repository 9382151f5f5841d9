package app.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout that places the add button of the meter reading list: it holds the
 * layout's root.
 */
public final class PaintFactory implements ViewBinding {
    public final LinearLayout rootView;

    public PaintFactory(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
