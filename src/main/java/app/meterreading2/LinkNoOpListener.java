/*
 * Link-click listener that ignores every click. It is shared through the single static instance.
 */
package app.meterreading2;

import de.zalnolor.incontrol.common.LinkableTextView;

public final class LinkNoOpListener implements LinkableTextView.OnLinkClickListener {

    public static final LinkNoOpListener instance = new LinkNoOpListener();

    @Override
    public final void onClick() { /* do nothing */ }
}
