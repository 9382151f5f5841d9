/*
 * Commits a picked item. The item becomes the selected item, the pending item is cleared, progress
 * is turned off, and the item is then shown and notified, in that order.
 */
package app.ui.actions;

import picker.PickerItem;
import presenter.BasePresenter;

public class SetSelectedItemTask extends BasePresenter {
    public final ItemSelector owner;
    public final PickerItem item;

    public SetSelectedItemTask(
            final ItemSelector r,
            final PickerItem i
    ) {
        super(3);
        this.owner = r;
        this.item = i;
    }

    @Override
    public void run() {
        owner.selectedItem = item;
        owner.pendingItem = null;
        owner.setProgress(false);
        owner.showItem(item);
        owner.notifyItem(item);
    }
}
