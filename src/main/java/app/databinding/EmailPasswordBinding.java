/*
 * Binds an email and password form: two input fields inside their input layouts, a
 * forgot-credentials link and a primary button, all under a LinearLayout root. The constructor
 * finds the six views by id, hands them with the root to EmailFormBaseBinding and tags the root
 * with this binding. With no variables, executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class EmailPasswordBinding extends EmailFormBaseBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.email_input_layout, 1);
        viewIds.put(R.id.email, 2);
        viewIds.put(R.id.password_input_layout, 3);
        viewIds.put(R.id.password, 4);
        viewIds.put(R.id.forgot_credentials, 5);
        viewIds.put(R.id.dialog_primary_button, 6);
    }

    /**
     * All ones until the constructor's invalidateAll narrows it to 1; executeBindings then resets
     * it to 0.
     */
    public long dirtyFlags = -1;

    public EmailPasswordBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, EmailPasswordBinding.viewIds));
    }

    private EmailPasswordBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slot 0, the root LinearLayout, is passed on as attachmentsContainer, which is why its
        // tag is the one cleared next.
        super(bindingComponent, root, 0, (Button) mapBindings[6], (TextInputEditText) mapBindings[2], (TextInputLayout) mapBindings[1], (LinkableTextView) mapBindings[5], (LinearLayout) mapBindings[0], (TextInputEditText) mapBindings[4], (TextInputLayout) mapBindings[3]);
        this.attachmentsContainer.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any variable id is reported as handled, while nothing is stored.
        return true;
    }
}
