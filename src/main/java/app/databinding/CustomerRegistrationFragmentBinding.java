/*
 * Two-way binds a CredentialView model to a text input and a submit button. setModel stores the
 * model and sets dirty bit 0, and executeBindings then copies the credential text into the field
 * and enables the button from isCredentialValid. Each edit flows back through textListener into
 * setCredential, and a button click clears the credential through onClick. The text watcher and
 * the click listener are attached only in a pass where bit 1 is set, and invalidateAll sets that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;
import app.model.CredentialView;

/**
 * Binds a CredentialView model to the input field and submit button. Clicks on the button come
 * back through onClick.
 */
public class CustomerRegistrationFragmentBinding extends InputFormBinding implements ClickHandler.Listener {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 1 and 2, the input field and the button, are found
        // through their binding tags instead.
        viewIdMap.put(R.id.customerRegistrationCodeFragment, 3);
        viewIdMap.put(R.id.info_box, 4);
    }

    public long dirtyFlags = -1L;
    /**
     * This is the inverse half of the text binding: it reads the field's current text and writes
     * it into the model. If no model is set, the edit is dropped.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CustomerRegistrationFragmentBinding.this.inputField);
            CredentialView credential = CustomerRegistrationFragmentBinding.this.mModel;
            if (credential != null) {
                credential.setCredential(text);
            }
        }
    };
    public final View.OnClickListener clickListener;

    public CustomerRegistrationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private CustomerRegistrationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (LinearLayout) bindings[3], (Button) bindings[2], (InfoBoxLayout) bindings[4]);
        this.inputField.setTag(null);
        this.submitButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback id 1 comes back as callbackId in onClick.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // bit 0: model changed, bit 1: first binding pass
        CredentialView credential = this.mModel;
        // Example: right after construction the flags are 2, so modelDirty is 2, a null model
        // gives empty text and a disabled button, and the 2L test below attaches the listeners.
        // After setModel the flags are 1, so text and enabled state refresh and the listeners are
        // left as they are.
        long modelDirty = dirtyFlags & 3L;
        String text;
        boolean submitEnabled;
        // If a dirty bit is set but there is no model, the field is cleared and the button
        // disabled.
        if (modelDirty != 0L && credential != null) {
            text = credential.getCredential();
            submitEnabled = credential.isCredentialValid();
        } else {
            text = null;
            submitEnabled = false;
        }

        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.inputField, text);
            this.submitButton.setEnabled(submitEnabled);
        }

        // This runs only when bit 1 is set, so the watcher and listener are attached on a full
        // rebind rather than on every model change.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textListener);
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each setModel.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone. Because the 3L mask covers bit 1, the next pass reapplies the
            // model values as well as the listeners.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is nothing
        // to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the model variable's id, the same id setModel passes to notifyPropertyChanged.
        if (14 == variableId) {
            this.setModel((CredentialView) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    @Override
    public void setModel(CredentialView model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed, then schedules a pass
        // that applies bit 0.
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void onClick(int callbackId, View view) {
        CredentialView credential = mModel;
        if (credential != null) {
            credential.clearCredential();
        }

    }
}
