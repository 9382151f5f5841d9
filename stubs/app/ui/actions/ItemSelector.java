// Stand-in for the chat engine's item picker state of the conversation screen, which is not in the tree.
package app.ui.actions;

import java.util.Observable;

import picker.PickerItem;

/**
 * The item picked on the conversation screen: the item chosen, one waiting to be confirmed, and
 * whether a pick is in progress. Its observers are told of each item picked.
 */
public class ItemSelector extends Observable {
    /** The presenter of the screen the picker is shown on. */
    public Object presenter;
    public PickerItem selectedItem;
    public PickerItem pendingItem;
    public boolean inProgress;

    public ItemSelector(Object presenter) {
        this.presenter = presenter;
    }

    /** Forgets the chosen and the waiting item. */
    public void reset() {
        selectedItem = null;
        pendingItem = null;
    }

    /** Shows or hides the screen's loading state while a pick is in progress. */
    public void setProgress(boolean inProgress) {
        this.inProgress = inProgress;
        if (presenter instanceof ConversationPresenter) {
            ((ConversationPresenter) presenter).loadingState.setValue(inProgress);
            ((ConversationPresenter) presenter).refreshUi();
        }
    }

    /** Draws the screen again with the item chosen. */
    public void showItem(PickerItem item) {
        if (presenter instanceof ConversationPresenter) {
            ((ConversationPresenter) presenter).refreshMessages();
        }
    }

    /** Tells the observers of the item chosen. */
    public void notifyItem(PickerItem item) {
        setChanged();
        notifyObservers(item);
    }
}
