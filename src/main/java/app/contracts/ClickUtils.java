package app.contracts;

import android.view.View;

import java.util.function.Consumer;

/**
 * Click wiring for views.
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    /**
     * Runs the action with the clicked view on every click; it replaces an earlier click listener.
     */
    public static void setOnClickAction(View view, Consumer<View> action) {
        view.setOnClickListener(action::accept);
    }
}
