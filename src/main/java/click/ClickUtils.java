package click;

import android.view.View;

import java.util.function.Consumer;

/**
 * The debounced click binding of app.click, as the common views call it.
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    public static void setOnClick(View view, Consumer<Void> consumer) {
        app.click.ClickUtils.setOnClick(view, consumer);
    }
}
