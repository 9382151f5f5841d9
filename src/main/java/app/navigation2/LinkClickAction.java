/*
 * Link click callback that forwards to one of two targets. The constructor used picks the target:
 * kind 0 for a linkable text view and kind 1 for a form fragment.
 */
package app.navigation2;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;

public final class LinkClickAction implements LinkableTextView.OnLinkClickListener {

    public final int kind;
    public final Object target;

    public LinkClickAction(LorroRenFormFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public LinkClickAction(LinkableTextView target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void onClick() {
        switch (kind) {
            case 0: ((LinkableTextView) target).performClick(); break;
            // Target is cast back to the fragment type that the kind-1 constructor stored, and its
            // presenter handles the link.
            default: ((LorroRenFormFragment) target).presenter.onLinkClicked(); break;
        }
    }
}
