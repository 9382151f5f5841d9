// Stand-in for the chat engine's listener of the picker sheet's state, which is not in the tree.
package app.support;

import bottomsheet.BottomSheetHolder;

/** Draws the picker's headers for the sheet's new state. */
public class SheetStateListener implements BottomSheetHolder.StateListener {
    public final ConversationScreen screen;

    public SheetStateListener(ConversationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onStateChanged(int state) {
        screen.refreshHeaders();
    }
}
