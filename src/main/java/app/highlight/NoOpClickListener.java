/*
 * A click listener that ignores every tap; the manager passed in is not stored.
 */
package app.highlight;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(final HighlightManager manager) {
    }

    @Override
    public void onClick(View view) {
        // noop
    }
}
