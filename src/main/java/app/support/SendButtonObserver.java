/*
 * Applies a send-button StateEvent to the conversation screen. When enabled, the button becomes
 * clickable and fully opaque, and is tinted for the enabled state. When disabled, clicks are
 * turned off, the alpha comes from the theme's disabled-alpha attribute, and the tint switches to
 * the disabled state.
 */
package app.support;

import com.helpshift.support.conversations.ConversationalFragment;

import events.StateEvent;
import events.ValueObserver;
import app.time2.ThemeUtils;

import de.zalnolor.incontrol.R;

public class SendButtonObserver implements ValueObserver {
    public final ConversationalFragment fragment;

    public SendButtonObserver(final ConversationalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer.
     */
    @Override
    public void onStateChanged(final Object value) {

        final StateEvent event = (StateEvent)value;
        final ConversationScreen screen = fragment.m;
        if (event.enabled) {
            screen.sendButton.setEnabled(true);
            // 0xFF is 255, full opacity for setImageAlpha.
            screen.sendButton.setImageAlpha(0xFF);
            ThemeUtils.tintDrawable(screen.context, screen.sendButton.getDrawable(), true);
        } else {
            screen.sendButton.setEnabled(false);
            // The disabled alpha is resolved from the theme on each event instead of being fixed
            // in code.
            int disabledAlpha = ThemeUtils.resolveIntAttr(screen.context,
                    R.attr.hs__reply_button_disabled_alpha);
            screen.sendButton.setImageAlpha(disabledAlpha);
            ThemeUtils.tintDrawable(screen.context, screen.sendButton.getDrawable(), false);
        }

    }
}
