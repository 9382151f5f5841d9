package app.click;

import android.view.View;

/**
 * The debounced click listener of app.ui, with the click taken in onDebouncedClick.
 */
public abstract class ClickListenerBase extends app.ui.ClickListenerBase {

    @Override
    public void onSingleClick(View view) {
        onDebouncedClick(view);
    }

    public void onDebouncedClick(View view) {
    }
}
