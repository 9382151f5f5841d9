/*
 * Adapts a link click to a View.OnClickListener, passing the binding's linkableTextView as the
 * clicked view.
 */
package app.emptyscreen;

import android.view.View;

import app.databinding.LinkableTextBinding;

import de.zalnolor.incontrol.common.LinkableTextView;

public final class LinkClickListener implements LinkableTextView.OnLinkClickListener {

    public final View.OnClickListener clickListener;
    public final LinkableTextBinding target;

    public LinkClickListener(View.OnClickListener clickListener, LinkableTextBinding target) {
        this.clickListener = clickListener;
        this.target = target;
    }

    @Override
    public void onClick() {
        // A null listener makes link taps do nothing.
        if (clickListener != null) {
            clickListener.onClick(target.linkableTextView);
        }
    }
}
