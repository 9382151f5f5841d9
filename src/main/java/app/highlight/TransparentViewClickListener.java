/*
 * Shows every view in the HighlightManager's highlightViews list again when the view this listener
 * is set on is clicked; it keeps no state beyond that manager.
 */
package app.highlight;

import android.view.View;

/**
 * A tap that no highlight takes shows every highlight again.
 */
public class TransparentViewClickListener implements View.OnClickListener {
    public final HighlightManager viewFactory;

    public TransparentViewClickListener(HighlightManager viewFactory) {
        this.viewFactory = viewFactory;
    }

    @Override
    public void onClick(View view) {
        // Reads the manager's list at click time, so views added after construction are included;
        // an empty list makes the click do nothing.
        for (int i = 0; i < viewFactory.highlightViews.size(); i++) {
            viewFactory.highlightViews.get(i).setVisibility(View.VISIBLE);
        }
    }
}
