/*
 * Keeps the screenshot-attachment menu item in step with a StateEvent. The event's visible flag is
 * passed, with the SCREENSHOT_ATTACHMENT item type, to the menu listener's o3.
 */
package app.support;

import com.helpshift.support.conversations.NewConversationFragment;
import com.helpshift.support.fragments.HSMenuItemType;
import com.helpshift.support.fragments.SupportFragment;

import events.StateEvent;
import events.ValueObserver;
import menu.MenuListener;

public class ScreenshotMenuObserver implements ValueObserver {
    public final NewConversationFragment fragment;

    public ScreenshotMenuObserver(final NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer.
     */
    @Override
    public void onStateChanged(final Object value) {

        final StateEvent event = (StateEvent)value;
        final NewConversationBinding binding = fragment.m;

        final boolean visible = event.visible;
        final HSMenuItemType type = HSMenuItemType.SCREENSHOT_ATTACHMENT;
        final MenuListener menuListener = binding.menuListener;
        // Without a menu listener, the event is dropped; a listener that is not a SupportFragment
        // fails the cast.
        if (menuListener != null) {
            ((SupportFragment)menuListener).o3(type, visible);
        }

    }
}
