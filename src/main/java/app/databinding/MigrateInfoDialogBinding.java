/*
 * Binds the migration info dialog: it fills an 8-slot view array, keeps the learn more link, the
 * migrate button and the close button, and gives each a ClickHandler carrying a numeric id. A
 * click is routed to onClick, which reads the MigrateInfoViewModel stored by setVariable. It then
 * records tracking events and posts a destination event. The dirtyFlags mask uses 0x1 when the
 * view model is set and 0x2 when everything is invalidated, and only 0x2 attaches the click
 * listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickHandler;
import app.migrate.BackDestination;
import app.migrate.ExitDestination;
import app.migrate.MigrateInfoViewModel;
import app.migrate.RetryDestination;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import ui.ViewClickBindings;

public class MigrateInfoDialogBinding extends BaseMigrateInfoBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 come from view ids. Slots 1 to 3 are not listed here; the constructor reads
        // them from the mapped array and clears their tags.
        sViewsWithIds.put(R.id.ivLoginCheck, 4);
        sViewsWithIds.put(R.id.tvLoginEverythingTitle, 5);
        sViewsWithIds.put(R.id.ivSafeCheck, 6);
        sViewsWithIds.put(R.id.tvSafeTitle, 7);
    }
    public final LinkableTextView learnMoreLink;
    public final View.OnClickListener learnMoreListener;
    public final Button migrateButton;
    public final View.OnClickListener closeListener;
    public final View.OnClickListener migrateListener;
    public final ImageButton closeButton;
    /**
     * Bitmask guarded by synchronized(this). -1 at construction marks every bit dirty until
     * invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags;

    public MigrateInfoDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 8 slots with no included layouts: slot 0 is the root, 1 to 3 are the clickable views and
        // 4 to 7 are the id-mapped images and titles.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MigrateInfoDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // A local field count of 0 means there are no observed fields, which is why onFieldChange
        // always returns false.
        super(
                bindingComponent, view, 0,
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[7]
        );
        this.dirtyFlags = -1L;
        FrameLayout containingView = (FrameLayout) bindings[0];
        containingView.setTag((Object) null);
        this.learnMoreLink = (LinkableTextView) bindings[1];
        this.learnMoreLink.setTag((Object) null);
        this.migrateButton = (Button) bindings[2];
        this.migrateButton.setTag((Object) null);
        this.closeButton = (ImageButton) bindings[3];
        this.closeButton.setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets a lookup from the root view find it.
        view.setTag(R.id.dataBinding, this);
        // These numbers are the ids onClick switches on: 1 is learn more, 3 is close and 2 is
        // migrate.
        this.learnMoreListener = new ClickHandler(this, 1);
        this.closeListener = new ClickHandler(this, 3);
        this.migrateListener = new ClickHandler(this, 2);
        // This sets flag 0x2, so the first executeBindings attaches all three listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // Each case reads boundValue at click time, so a view model set later is used without
        // rebinding. If no view model is set, the click does nothing.
        switch (id) {
            case 1: {
                final MigrateInfoViewModel viewModel = (MigrateInfoViewModel) boundValue;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.tracker.track(KwhappFirebaseEvent.Mek_migrate_info_learn_more_link);
                    viewModel.postScreenUiEvent(BackDestination.INSTANCE);
                }
                break;
            }
            case 2: {
                final MigrateInfoViewModel viewModel = (MigrateInfoViewModel) boundValue;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The migrate click records two tracking events, in this order, before it
                    // posts RetryDestination.
                    viewModel.tracker.track(KwhappFirebaseEvent.Mek_migrate_info_migrate_button);
                    viewModel.tracker.track(KwhappFirebaseEvent.Mek_migrate_info_dialog_screen_view);
                    viewModel.postScreenUiEvent(RetryDestination.INSTANCE);
                }
                break;
            }
            case 3: {
                final MigrateInfoViewModel viewModel = (MigrateInfoViewModel) boundValue;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.tracker.track(KwhappFirebaseEvent.Mek_migrate_info_close_button);
                    viewModel.postScreenUiEvent(ExitDestination.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change made during the binding
            // pass therefore sets bits again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the invalidateAll bit attaches listeners. For example, setVariable alone sets 0x1,
        // which gives 0x1 & 0x2 == 0, so nothing is reattached. The listeners are already in place
        // and read the new view model on the next click.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickBindings.setOnClickListener(this.learnMoreLink, this.learnMoreListener);
            ViewClickBindings.setOnClickListener(this.migrateButton, this.migrateListener);
            ViewClickBindings.setOnClickListener(this.closeButton, this.closeListener);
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
            // Assigning 0x2 also clears a pending 0x1, which costs nothing because 0x1 triggers no
            // work in executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25 is the variable id of the view model
        if (25 == variableId) {
            // The cast throws for a non-null value of any other type. Null is accepted and makes
            // every later click a no-op.
            this.boundValue = (MigrateInfoViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Observers of property 25 are notified before the rebind is requested.
            notifyPropertyChanged(25);
            requestRebind();
        } else {
            // Any other id is rejected, so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
