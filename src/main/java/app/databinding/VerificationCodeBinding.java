/*
 * Binds a verification code screen to a TermsView model: a code input, a title, two buttons and an
 * included toolbar. setViewModel registers the model as observed local field 0, and onFieldChange
 * turns each model property change into its own dirty bit. executeBindings takes a snapshot of
 * those bits, updates only the views that depend on them, and then reruns the toolbar binding.
 * Text typed into the code input flows back through an inverse binding listener to the model's
 * showTitle. The two buttons route through ClickHandler ids to hideTerms and showTermsDialog.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.TermsView;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;

public class VerificationCodeBinding extends CodeInputBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the toolbar include at 5 and the three ids below at 6 to 8.
        // Slots 1 to 4 hold the code input, the title and the two buttons, whose tags the
        // constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_base"},
            new int[] {5},
            new int[] {R.layout.toolbar_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customerRegistrationVerificationInfoHeader, 6);
        sViewsWithIds.put(R.id.customerRegistrationVerificationHint, 7);
        sViewsWithIds.put(R.id.info_box, 8);
    }
    // listeners
    public final View.OnClickListener mboundView4androidViewViewOnClickListener;
    /**
     * The 3 and 4 in these names are the slots of the secondary and primary buttons, whose
     * handlers carry ids 1 and 2.
     */
    public final View.OnClickListener mboundView3androidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on text changes once executeBindings has installed it as the input's text
            // watcher. The current text is read from the view as a String.
            String codeInputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            TermsView viewModel = VerificationCodeBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no model set, typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.showTitle(codeInputGetText);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public VerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the nine slots, and the private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the model and 1 for the toolbar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (de.zalnolor.incontrol.common.CodeInputEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (de.zalnolor.incontrol.common_ui.views.InfoBoxLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[5]
            );
        this.codeInput.setTag(null);
        this.titleView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Makes toolbar changes arrive in onFieldChange as local field 1.
        setContainedBinding(this.contentInfo);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mboundView4androidViewViewOnClickListener = new ClickHandler(this, 2);
        // The primary button's handler uses id 2 and the secondary's uses id 1, and onClick
        // switches on these ids.
        this.mboundView3androidViewViewOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is the whole-layout bit. Every view mask in executeBindings
                // includes it, so a full invalidation refreshes every view and reattaches the
                // listeners.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its dirty bits in its own binding, so it needs its own full
        // invalidation.
        contentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding's flags are clear.
        if (contentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            // Id 14 goes through setViewModel so that the registration and flags are updated, not
            // just the field.
            setViewModel((TermsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Property changes on the registered model arrive here as local field 0.
                return viewModel(((TermsView) object), fieldId);
            case 1 :
                return contentInfo(((app.databinding.ToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean viewModel(TermsView ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole model dirty (flag 0). Each other case marks a single
            // property bit, so only the views that read that property refresh.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean contentInfo(app.databinding.ToolbarBinding ContentInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(TermsView ViewModel) {
        // Moves observation from any previous model to this one; passing null just removes the
        // registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces to observers of this binding that variable 14 changed.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so any change marked during this pass
        // waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TermsView viewModel = this.viewModel;
        String viewModelTermsText = null;
        boolean viewModelTermsVisible = false;
        boolean notViewModelTermsVisible = false;
        boolean viewModelTermsAccepted = false;
        int codeInputTextColor = 0;
        Spanned viewModelFormattedTerms = null;
        int formattedTermsVisibility = 0;

        // Mask 0x7d is every model bit plus flag 6. A change to the toolbar alone (0x2) skips all
        // model reads and leaves the defaults: null text, false booleans and a zero color.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Mask 0x49 covers a replaced model (0x1), a changed termsText (0x8) or a full rebind.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsText
                        viewModelTermsText = viewModel.getTermsText();
                    }
            }
            // Mask 0x45 covers termsVisible (0x4), and its negation feeds codeInputEnabled.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.termsVisible
                    viewModelTermsVisible = viewModel.isTermsVisible();
                }
                notViewModelTermsVisible = !viewModelTermsVisible;
            }
            // Mask 0x65 also holds the termsVisible bit (0x4) because the primary button depends
            // on both termsAccepted and termsVisible.
            if ((dirtyFlags & 0x65L) != 0) {
                if (viewModel != null) {
                    // read viewModel.termsAccepted
                    viewModelTermsAccepted = viewModel.isTermsAccepted();
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    // These branch bits are set only on the local copy, and of them only 0x400 is
                    // read later, by codeInputEnabled.
                    if(viewModelTermsAccepted) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Mask 0x51 covers formattedTerms. Whether it is null drives the title and secondary
            // button visibility and the input's text color.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.formattedTerms
                    viewModelFormattedTerms = viewModel.getFormattedTerms();
                }

                boolean constantHasFormattedTerms = (viewModelFormattedTerms) != (null);
                if ((dirtyFlags & 0x51L) != 0) {
                    if(constantHasFormattedTerms) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // Example: non-null formatted terms give VISIBLE and the
                // edittext_error_collorstate_list color; null gives GONE and main_text_inactive.
                formattedTermsVisibility = ((constantHasFormattedTerms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                codeInputTextColor = ((constantHasFormattedTerms) ? (ViewDataBinding.getColorFromResource(this.codeInput, R.color.edittext_error_collorstate_list)) : (ViewDataBinding.getColorFromResource(this.codeInput, R.color.main_text_inactive)));
            }
        }
        // the code input is enabled while the terms are not visible
        boolean codeInputEnabled = ((dirtyFlags & 0x400L) != 0) ? !((viewModel != null) ? viewModel.isTermsVisible() : viewModelTermsVisible) : notViewModelTermsVisible;
        // When termsAccepted is true, codeInputEnabled (computed just before) reads isTermsVisible
        // again. A pass marked only by flag 5 (0x20) never enters the 0x45 block, so
        // notViewModelTermsVisible would stay false and wrongly disable the primary button.
        boolean primaryButtonEnabled = false;

        if ((dirtyFlags & 0x65L) != 0) {

                // Example: terms accepted and hidden gives true; not accepted gives false whatever
                // the visibility.
                primaryButtonEnabled = ((viewModelTermsAccepted) ? (codeInputEnabled) : (false));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Set only under 0x45, so a pass driven by termsAccepted alone leaves the input's
            // enabled state as it was.
            this.codeInput.setEnabled(codeInputEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelTermsText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.codeInput.setTextColor(codeInputTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFormattedTerms);
            this.titleView.setVisibility(formattedTermsVisibility);
            // The secondary button shares the title's visibility, so it appears only while
            // formatted terms exist.
            this.secondaryButton.setVisibility(formattedTermsVisibility);
        }
        // Set only on a full rebind, so the text watcher and both click listeners stay in place
        // across model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // Passing null for the before, on and after callbacks leaves only the inverse
            // listener, which pushes typed text to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
            this.primaryButton.setOnClickListener(mboundView4androidViewViewOnClickListener);
            this.secondaryButton.setOnClickListener(mboundView3androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            this.primaryButton.setEnabled(primaryButtonEnabled);
        }
        // Runs the toolbar's pending bindings after this layout's, whether or not flag 1 was set.
        executeBindingsOn(contentInfo);
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        TermsView viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TermsView viewModel_1 = this.viewModel;



        // Id 1 comes from the secondary button's handler and id 2 from the primary's. In either
        // case a null model makes the click a no-op.
        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.hideTerms();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel_1.showTermsDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): contentInfo
        flag 2 (0x4L): viewModel.termsVisible
        flag 3 (0x8L): viewModel.termsText
        flag 4 (0x10L): viewModel.formattedTerms
        flag 5 (0x20L): viewModel.termsAccepted
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.formattedTerms == null
        flag 8 (0x100L): viewModel.formattedTerms != null
        flag 9 (0x200L): !viewModel.termsAccepted
        flag 10 (0x400L): viewModel.termsAccepted
        flag 11 (0x800L): viewModel.formattedTerms == null
        flag 12 (0x1000L): viewModel.formattedTerms != null
    flag mapping end*/
}
