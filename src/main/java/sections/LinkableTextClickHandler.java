package sections;

import android.view.View;

import de.zalnolor.incontrol.common.LinkableTextView;

import sectionbuilder.AnalyticsRequest;

/**
 * The link in a section's text: a tap on the linked part (a phone number) is handed to the
 * section's listener with the text view as the tapped view.
 */
public final class LinkableTextClickHandler implements LinkableTextView.OnLinkClickListener {

    public final LinkableTextView view;
    public final View.OnClickListener listener;

    /**
     * The section, padding, text and link text are the ones the caller laid the view out with;
     * the tap only needs the view and the listener.
     */
    public LinkableTextClickHandler(LinkableTextView view, AnalyticsRequest section, int padding, String text, int linkKind,
            String linkText, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        listener.onClick(view);
    }
}
