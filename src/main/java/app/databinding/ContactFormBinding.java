/*
 * Binds a contact form layout that has no variables and observes no data. The constructor locates
 * 24 views, casts them and passes them to the superclass. VIEW_IDS maps layout ids to slots in the
 * array that mapBindings fills, and slot 0 is the root LinearLayout. invalidateAll sets a single
 * dirty bit and schedules a rebind, and executeBindings only clears it, since no view values are
 * computed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;

public class ContactFormBinding extends PasswordFormBinding  {

    /**
     * Maps each layout id to its slot in the 24-entry array. The slots must match the indices read
     * in the private constructor; for example, R.id.email is slot 11 and is cast to
     * TextInputEditText there.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks a pending rebind and 0 means none; every read and write holds this object's
     * lock.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.error_container, 1);
        VIEW_IDS.put(R.id.fragmentFaqContent, 2);
        VIEW_IDS.put(R.id.knownContactContainer, 3);
        VIEW_IDS.put(R.id.labelContainer, 4);
        VIEW_IDS.put(R.id.toLabel, 5);
        VIEW_IDS.put(R.id.fromLabel, 6);
        VIEW_IDS.put(R.id.toEntry, 7);
        VIEW_IDS.put(R.id.fromEntry, 8);
        VIEW_IDS.put(R.id.unknownContactContainer, 9);
        VIEW_IDS.put(R.id.email_input_layout, 10);
        VIEW_IDS.put(R.id.email, 11);
        VIEW_IDS.put(R.id.subject, 12);
        VIEW_IDS.put(R.id.bodyEditText, 13);
        VIEW_IDS.put(R.id.firstAttachmentContainer, 14);
        VIEW_IDS.put(R.id.firstAttachment, 15);
        VIEW_IDS.put(R.id.firstAttachmentRemove, 16);
        VIEW_IDS.put(R.id.secondAttachmentContainer, 17);
        VIEW_IDS.put(R.id.secondAttachment, 18);
        VIEW_IDS.put(R.id.secondAttachmentRemove, 19);
        VIEW_IDS.put(R.id.addAttachmentTextView, 20);
        VIEW_IDS.put(R.id.terms_of_use, 21);
        VIEW_IDS.put(R.id.cancelButton, 22);
        VIEW_IDS.put(R.id.sendFormButton, 23);
    }

    public ContactFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // 24 is the slot count: the root plus the 23 ids in VIEW_IDS. No included layouts are
        // passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, null, VIEW_IDS));
    }

    private ContactFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in the superclass's parameter order, not slot order, so reordering
        // either side binds the wrong view or fails a cast with ClassCastException.
        super(dataBindingComponent, view, 0, (TextView) objArr[20], (AppCompatEditText) objArr[13], (Button) objArr[22], (TextInputEditText) objArr[11], (TextInputLayout) objArr[10], (StateMessageView) objArr[1], (TextView) objArr[15], (LinearLayout) objArr[14], (ImageView) objArr[16], (LinearLayout) objArr[2], (TextView) objArr[8], (TextView) objArr[6], (RelativeLayout) objArr[3], (LinearLayout) objArr[4], (TextView) objArr[18], (LinearLayout) objArr[17], (ImageView) objArr[19], (Button) objArr[23], (TextView) objArr[12], (de.zalnolor.incontrol.common.LinkableTextView) objArr[21], (TextView) objArr[7], (TextView) objArr[5], (LinearLayout) objArr[9]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int position, Object object, int fieldID) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
