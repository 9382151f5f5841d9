/*
 * Binds an AccountRegistrationView model to a registration form. The model's input-enabled state
 * decides which texts and buttons are visible, isFormValid enables the primary button, and
 * getInput and isTermsAccepted fill the email field and checkbox. setModel registers the model and
 * marks bit 0x1, while invalidateAll marks bit 0x2. executeBindings refreshes view state when
 * either bit is set, but attaches the click listeners and checkbox write-back only on 0x2. Clicks
 * come back through onClick as source id 1 or 2 and reach the model only when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.AccountRegistrationView;
import app.model.ExtendedRegistrationView;
import app.callback.ClickHandler;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;

public class FragmentRegisterCustomerCredentialsBindingImpl extends FormBaseBinding implements ClickHandler.Listener {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.email_input_layout, 9);
        VIEW_IDS.put(R.id.password_input_layout, 10);
        VIEW_IDS.put(R.id.password, 11);
        VIEW_IDS.put(R.id.terms_of_use, 12);
    }

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind including listeners; the
     * constructor's invalidateAll replaces the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1;

    /**
     * Created in the constructor with id 1, which matches case 1 of onClick, and set on the
     * secondary button during a full rebind; secondClickListener uses id 2 and goes on the primary
     * button.
     */
    @Nullable
    public final View.OnClickListener firstClickListener;

    @Nullable
    public final View.OnClickListener secondClickListener;

    // writes the checkbox state back to the model
    public InverseBindingListener checkedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the checkbox itself rather than the model, so the user's toggle is the value
            // stored.
            boolean checkedListenerTemp = rememberCheckBox.isChecked();
            final AccountRegistrationView model2Local = mModel;
            boolean modelNotNull1 = false;

            modelNotNull1 = (model2Local != null ? true : false);
            // With no model set, the toggle is not stored anywhere.
            if (modelNotNull1) {
                model2Local.setTermsChecked(checkedListenerTemp);
            }
        }
    };

    public FragmentRegisterCustomerCredentialsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private FragmentRegisterCustomerCredentialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the model, which setModel registers through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (StateMessageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (Button) bindings[8], (Button) bindings[4], (TextInputEditText) bindings[6], (TextInputLayout) bindings[9], (CheckBox) bindings[7], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (LinkableTextView) bindings[12]);

        stateView.setTag(null);
        container.setTag(null);
        headerText.setTag(null);
        subtitleText.setTag(null);
        bodyText.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        emailInput.setTag(null);
        rememberCheckBox.setTag(null);
        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which still passes the 0x3 mask, so a full rebind both refreshes
            // view state and reattaches listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the same id setModel reports through notifyPropertyChanged. A value of another
        // type throws a ClassCastException in the cast, and unknown ids return false.
        if (14 == variableId) {
            setModel((ExtendedRegistrationView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ExtendedRegistrationView model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            // Only bit 0x1 is added, so the next pass updates view state without reattaching
            // listeners. For example, flags 0 become 0x1, which passes the 0x3 mask, while 0x1 &
            // 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a change signalled during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelModelEmail = null;
        int bodyContentModelInputEnabled20 = 0;
        boolean modelInputEnabled0010 = false;
        boolean modelFormValid = false;
        boolean modelIsTermsAccepted = false;
        int bodyContentModelInputEnabled3 = 0;
        boolean modelInputEnabledN1 = false;
        // With a null model every value keeps its default: the state view, header, subtitle and
        // secondary button are GONE, the body text is VISIBLE, the primary button is disabled, the
        // email is null and the checkbox is unchecked.
        AccountRegistrationView model = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelInputEnabled0010 = model.isInputEnabled();
                modelIsTermsAccepted = model.isTermsAccepted();
                modelModelEmail = model.getInput();
                modelFormValid = model.isFormValid();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelInputEnabled0010) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, input enabled gives VISIBLE for the state view, header, subtitle and
            // secondary button and GONE for the body text; input disabled reverses this.
            bodyContentModelInputEnabled20 = (modelInputEnabled0010) ? View.VISIBLE : View.GONE;
            modelInputEnabledN1 = !modelInputEnabled0010;
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelInputEnabledN1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            bodyContentModelInputEnabled3 = (modelInputEnabledN1) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.stateView.setVisibility(bodyContentModelInputEnabled20);
            this.headerText.setVisibility(bodyContentModelInputEnabled20);
            this.subtitleText.setVisibility(bodyContentModelInputEnabled20);
            this.bodyText.setVisibility(bodyContentModelInputEnabled3);
            this.primaryButton.setEnabled(modelFormValid);
            this.secondaryButton.setVisibility(bodyContentModelInputEnabled20);
            TextViewBindingAdapter.setText(this.emailInput, modelModelEmail);
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, modelIsTermsAccepted);
        }
        // Runs only when bit 0x2 is set, so listeners are installed once per invalidateAll rather
        // than on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.firstClickListener);
            // setListeners installs a checked-change listener that calls checkedListener on each
            // toggle, which writes the new state back to the model.
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ExtendedRegistrationView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ExtendedRegistrationView Model, int fieldId) {
        // field id 0 stands for a change of the whole model
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A nonzero field id means a single property changed; it is ignored, so only whole-model
        // notices mark the views dirty.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                AccountRegistrationView model = this.mModel;
                boolean modelNotNull = false;

                modelNotNull = (model != null ? true : false);
                if (modelNotNull) {
                    model.hideKeyboard();
                }
                break;
            }
            // Case 2 comes from the primary button and asks the model to show its dialog; with no
            // model the click does nothing.
            case 2: {
                AccountRegistrationView model = this.mModel;
                boolean modelNotNull = false;

                modelNotNull = (model != null ? true : false);
                if (modelNotNull) {
                    model.showDialog();
                }
                break;
            }
        }
    }
}
