package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.ViewExtensions;
import app.callback.ClickHandler;
import provider.SaveProviderEvent;
import app.provider2.PreviousProviderItem;

import app.ui.NonNullLiveData;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.util.List;

/**
 * Binds the previous-provider screen to PreviousProviderFragmentViewModel. Dirty bits: 0x1
 * isLoading, 0x2 searchQuery, 0x4 selectedProvider, 0x8 providerItems, 0x10 isSearchEnabled, 0x20
 * the view model itself, 0x40 invalidateAll.
 */
public class PreviousProviderBindingImpl extends PreviousProviderFragmentBinding
        implements ClickHandler.Listener {

    // writes the text of the provider input back into viewModel.searchQuery
    public InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the input text changes. The text goes to searchQuery and is dropped if no
            // view model or query is set.
            String providerInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(providerInput);
            PreviousProviderFragmentViewModel viewModelJavaObject = mViewModel;
            if (viewModelJavaObject != null) {
                NonNullLiveData<String> viewModelSearchQuery = viewModelJavaObject.searchQuery;
                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(providerInputTextString);
                }
            }
        }
    };
    // dirty flags of pending bindings
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;

    public PreviousProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Six slots and no id table: the root and the five child views are all found by their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, null));
    }

    private PreviousProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 5 is the number of observed LiveData slots, 0 to 4 below. Views go in as slots 5, 2, 1,
        // 3, 4.
        super(bindingComponent, root, 5
                , (Button) bindings[5]
                , (AppCompatEditText) bindings[2]
                , (ExtendedTextInputLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
        );
        this.continueButton.setTag(null);
        this.providerInput.setTag(null);
        this.providerInputLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.providerList.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click source, the continue button.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PreviousProviderFragmentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // A missing provider or name sends an empty name, and a missing id sends an empty id.
            PreviousProviderItem selectedProvider = viewModel.selectedProvider.getValue();
            String idString = "";
            String nameString;
            if (selectedProvider == null || (nameString = selectedProvider.displayName) == null) {
                nameString = "";
            }
            PreviousProviderItem selectedProvider1 = viewModel.selectedProvider.getValue();
            if (selectedProvider1 != null) {
                String providerId = selectedProvider1.providerId;
                if (providerId != null) {
                    idString = providerId;
                }
            }
            DalmeZoState dalmeZoState = viewModel.dalmeZoState;
            // The state must be set on the view model before the button is clicked. If it is null,
            // the click ends in an exception and no event is posted.
            if (dalmeZoState == null) {
                // dalmeZoState has not been set yet
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dalmeZoState");
                throw null;
            }
            // Unboxed directly, so a null value here throws, unlike executeBindings, which uses
            // safeUnbox.
            boolean searchEnabled = viewModel.isSearchEnabled.getValue().booleanValue();
            viewModel.postScreenUiEvent(new SaveProviderEvent(nameString, idString, dalmeZoState, searchEnabled));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PreviousProviderFragmentViewModel viewModel = mViewModel;
        boolean continueButtonEnabled = false;
        boolean viewModelIsLoadingValue;
        String viewModelSearchQueryGetValue;
        List<PreviousProviderItem> viewModelProviderItemsGetValue;
        String providerInputLayoutHint;
        String continueButtonText;

        // Every mask below includes 0x40 and 0x20, so a new view model or invalidateAll recomputes
        // everything. A single change, e.g. isLoading setting 0x1, matches only 0x61. The other
        // locals stay at their defaults, and their view setters, guarded by the same masks, are
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                NonNullLiveData<Boolean> viewModelIsLoading = (viewModel != null) ? viewModel.isLoading : null;
                // Registering again on each pass moves the observer to the current view model's
                // LiveData. A null view model unregisters slot 0.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // A missing view model or value counts as not loading.
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            } else {
                viewModelIsLoadingValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                NonNullLiveData<String> viewModelSearchQuery = (viewModel != null) ? viewModel.searchQuery : null;
                updateLiveDataRegistration(1, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                } else {
                    viewModelSearchQueryGetValue = null;
                }
            } else {
                viewModelSearchQueryGetValue = null;
            }
            long selectedProviderFlags = dirtyFlags & 0x64L;
            if (selectedProviderFlags != 0L) {
                LiveData<PreviousProviderItem> viewModelSelectedProvider = (viewModel != null) ? viewModel.selectedProvider : null;
                updateLiveDataRegistration(2, viewModelSelectedProvider);
                PreviousProviderItem viewModelSelectedProviderGetValue;
                if (viewModelSelectedProvider != null) {
                    viewModelSelectedProviderGetValue = viewModelSelectedProvider.getValue();
                } else {
                    viewModelSelectedProviderGetValue = null;
                }
                // Null and empty names both count as empty, so continue stays disabled until a
                // provider with a name is selected.
                boolean displayNameEmpty = TextUtils.isEmpty(
                        viewModelSelectedProviderGetValue != null ? viewModelSelectedProviderGetValue.displayName : null);
                if (selectedProviderFlags != 0L) {
                    dirtyFlags |= displayNameEmpty ? 0x1000L : 0x800L;
                }
                continueButtonEnabled = !displayNameEmpty;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                NonNullLiveData<List<PreviousProviderItem>> viewModelProviderItems = (viewModel != null) ? viewModel.providerItems : null;
                updateLiveDataRegistration(3, viewModelProviderItems);
                if (viewModelProviderItems != null) {
                    viewModelProviderItemsGetValue = viewModelProviderItems.getValue();
                } else {
                    viewModelProviderItemsGetValue = null;
                }
            } else {
                viewModelProviderItemsGetValue = null;
            }
            long searchEnabledFlags = dirtyFlags & 0x70L;
            if (searchEnabledFlags != 0L) {
                NonNullLiveData<Boolean> viewModelIsSearchEnabled = (viewModel != null) ? viewModel.isSearchEnabled : null;
                updateLiveDataRegistration(4, viewModelIsSearchEnabled);
                boolean viewModelIsSearchEnabledGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsSearchEnabled != null ? viewModelIsSearchEnabled.getValue() : null);
                if (searchEnabledFlags != 0L) {
                    if (viewModelIsSearchEnabledGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // Search enabled picks the clearing hint and clearing send text. A missing value
                // unboxes to false and picks the other pair.
                providerInputLayoutHint = providerInputLayout.getResources().getString(viewModelIsSearchEnabledGetValue
                        ? R.string.previous_provider_clearing_hint
                        : R.string.dnb_provider_hint);
                if (viewModelIsSearchEnabledGetValue) {
                    continueButtonText = continueButton
                        .getResources().getString(R.string.previous_provider_clearing_send_button);
                } else {
                    continueButtonText = continueButton
                        .getResources().getString(R.string.previous_provider_send_button);
                }
            } else {
                continueButtonText = null;
                providerInputLayoutHint = null;
            }
        } else {
            continueButtonText = null;
            viewModelSearchQueryGetValue = null;
            viewModelProviderItemsGetValue = null;
            providerInputLayoutHint = null;
            viewModelIsLoadingValue = false;
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.continueButton.setEnabled(continueButtonEnabled);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, continueButtonText);
            this.providerInputLayout.setHint(providerInputLayoutHint);
        }
        // 0x40 is set only by invalidateAll, so the click listener and text listener are attached
        // once per full invalidate.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.continueButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.providerInput, null, null, null, inputCallback);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // Pushes searchQuery into the input. inputCallback writes edits back, so both
            // directions go through the same LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerInput, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // creates the list adapter on first use, afterwards only updates its items
            RecyclerView recyclerView = this.providerList;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The first pass creates the adapter, and later passes only replace its items. A null
            // item list leaves the items unchanged.
            if (adapter == null) {
                int ignored = ui.adapter.AdapterDefaults.DEFAULT_VALUE;
                ui.adapter.ItemAdapter newAdapter = new ui.adapter.ItemAdapter();
                if (viewModelProviderItemsGetValue != null) {
                    newAdapter.submitList(viewModelProviderItemsGetValue);
                }
                recyclerView.setAdapter(newAdapter);
            } else {
                // Any other adapter type already on the list makes this throw
                // IllegalStateException.
                if (!(adapter instanceof ui.adapter.ItemAdapter)) {
                    String message = kotlin.jvm.internal.Intrinsics.stringPlus("Required an instance of Dabirva but was ", adapter);
                    throw new IllegalStateException(message.toString());
                }
                if (viewModelProviderItemsGetValue != null) {
                    ((ui.adapter.ItemAdapter) adapter).submitList(viewModelProviderItemsGetValue);
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The description is visible while loading and gone otherwise.
            ViewExtensions.setVisibleOrGone(this.descriptionView, viewModelIsLoadingValue);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slot n sets dirty bit 1
        // << n, e.g. slot 3 sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((NonNullLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSearchQuery((NonNullLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSelectedProvider((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelProviderItems((NonNullLiveData<List<PreviousProviderItem>>) object, fieldId);
            case 4:
                return onChangeViewModelIsSearchEnabled((NonNullLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(NonNullLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(NonNullLiveData<String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedProvider(LiveData ViewModelSelectedProvider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderItems(NonNullLiveData<List<PreviousProviderItem>> ViewModelProviderItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchEnabled(NonNullLiveData<Boolean> ViewModelIsSearchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 25 is accepted. Setting the view model marks 0x20, which every mask in
        // executeBindings includes.
        if (25 == variableId) {
            this.mViewModel = (PreviousProviderFragmentViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(25);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
