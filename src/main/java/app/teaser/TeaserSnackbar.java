/*
 * Custom bottom bar that shows teaser content with the app's snackbar styling. findSuitableParent
 * chooses the container to attach it to, and dismissal first hides the soft keyboard if the bar
 * holds focus.
 */
package app.teaser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

import de.zalnolor.incontrol.R;

public class TeaserSnackbar extends BaseTransientBottomBar<TeaserSnackbar> {

    public TeaserSnackbar(
            final ViewGroup parent,
            final View content,
            final ContentViewCallback contentViewCallback) {
        super(parent.getContext(), parent, content, contentViewCallback);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.background_default_snackbar));
        // Padding is cleared so the content view fills the bar, with the background drawable
        // supplying the look.
        view.setPadding(0, 0, 0, 0);
        view.setElevation(parent.getContext().getResources().getDimensionPixelSize(R.dimen.double_tile_elevation));
    }

    /**
     * Walks up from view and returns the first CoordinatorLayout, or else the first FrameLayout
     * with the android.R.id.content id. Other FrameLayouts are kept as a fallback, and each later
     * one overwrites it, so the highest one wins. With none found, or a null start, the result is
     * null.
     */
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        return fallback;
    }

    @Override
    protected void dispatchDismiss(int event) {
        // Only a focused view inside the bar, such as a text field, can have raised the keyboard.
        final View focusedView = view.findFocus();
        if (focusedView != null) {
            final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dispatchDismiss(event);
    }

    @Override
    public void show() {
        super.show();
    }
}
