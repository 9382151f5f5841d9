/*
 * Binds the notification banner layout: it maps 4 slots, clears the root tag and passes the
 * message text and both buttons to ActionButtonsBinding. The layout has no expressions, so
 * executeBindings only clears the flags and setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class NotificationBannerBinding extends ActionButtonsBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask guarded by synchronized(this). It starts as -1 and is reset to 0x1 by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationBannerMessage, 1);
        sViewsWithIds.put(R.id.cancelNotificationBanner, 2);
        sViewsWithIds.put(R.id.acceptNotificationBanner, 3);
    }

    public NotificationBannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The 4 slots are the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private NotificationBannerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order: the accept button
        // (slot 3), then the cancel button (slot 2), then the message (slot 1).
        super(
                bindingComponent, view, 0,
                (Button) bindings[3],
                (Button) bindings[2],
                (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        ConstraintLayout containingView = (ConstraintLayout) bindings[0];
        containingView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass, which makes hasPendingBindings false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is reported as set even though none is used.
        return variableSet;
    }

}
