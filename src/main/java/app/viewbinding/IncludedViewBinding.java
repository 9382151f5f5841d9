package app.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an included layout without ids: it holds the layout's root.
 */
public final class IncludedViewBinding implements ViewBinding {
    private final View rootView;

    private IncludedViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedViewBinding(rootView);
    }
}
