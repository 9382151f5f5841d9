/*
 * Binds the account-token screen to two models: a presenter that supplies the password text and
 * form validity and receives clicks and text edits, and a view object whose token view state and
 * email decide which section is visible and which texts appear. Setters and the toolbar field
 * callback OR bits into pendingFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, then rewrites only the view groups whose bits were set. Click listeners and
 * text watchers are attached only on a full invalidation, which the constructor starts through
 * invalidateAll, and the included toolbar binding is invalidated and executed together with this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.accountmanagement.AccountAppLinkContract$TokenAppLinkViewState;
import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

import app.accountmanagement.AccountAppLinkPresenter;
import app.accountmanagement.AccountAppLinkView;
import app.callback.ClickHandler;

/**
 * Layout for a token for account activation and password recovery
 */
public class AccountTokenBinding extends FormWithDescriptionBinding implements ClickHandler.Listener {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public AccountTokenBinding(DataBindingComponent bindingComponent, View root) {
		// The 22 is the number of view slots mapBindings fills: slot 17 is the included toolbar,
		// slots 18 to 21 are found by id through viewsWithIds, and the rest are the views whose
		// tags the private constructor clears.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
	}

	private AccountTokenBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// The 1 is the local field count: one observed field, the toolbar binding at index 0,
		// whose changes come back through onFieldChange.
		super(bindingComponent, root, 1,
				(StateMessageView) objects[18], (InfoBoxLayout) objects[6], (TextInputEditText) objects[8],
				(TextInputEditText) objects[5], (TextInputLayout) objects[4], (TextView) objects[20],
				(ProgressBar) objects[19], (ToolbarBinding) objects[17], (DescriptionView) objects[12],
				(DescriptionView) objects[21]);
		// Clears the tag that mapBindings used to find this view; each bound view below gets the
		// same treatment, so only the root keeps a tag, set by setRootTag.
		this.infoBox.setTag(null);
		((LinearLayout) objects[0]).setTag(null);
		this.mboundView1 = (LinearLayout) objects[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (Button) objects[10];
		this.mboundView10.setTag(null);
		this.mboundView11 = (LinearLayout) objects[11];
		this.mboundView11.setTag(null);
		this.mboundView13 = (Button) objects[13];
		this.mboundView13.setTag(null);
		this.mboundView14 = (Button) objects[14];
		this.mboundView14.setTag(null);
		this.mboundView15 = (LinearLayout) objects[15];
		this.mboundView15.setTag(null);
		this.mboundView16 = (Button) objects[16];
		this.mboundView16.setTag(null);
		this.mboundView2 = (ScrollView) objects[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) objects[3];
		this.mboundView3.setTag(null);
		this.mboundView7 = (TextInputLayout) objects[7];
		this.mboundView7.setTag(null);
		this.mboundView9 = (Button) objects[9];
		this.mboundView9.setTag(null);
		this.firstInput.setTag(null);
		this.secondInput.setTag(null);
		this.inputLayout.setTag(null);
		// Registers the toolbar as a contained child binding; executeBindings runs the toolbar's
		// pending bindings at the end of every pass.
		setContainedBinding(this.toolbar);
		this.description.setTag(null);
		setRootTag(root);
		// listeners
		actionClickListener = new ClickHandler(this, 0x2);
		resendClickListener = new ClickHandler(this, 0x3);
		submitClickListener = new ClickHandler(this, 0x1);
		cancelClickListener = new ClickHandler(this, 0x4);
		retryClickListener = new ClickHandler(this, 0x5);
		// runs the bindings for the first time
		invalidateAll();
	}

	/**
	 * Inverse binding for firstInput: on each text change it reads the current text as a String
	 * and pushes it into the presenter. An edit made while no presenter is set is dropped. It is
	 * attached only on a full invalidation.
	 */
	public InverseBindingListener nameWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextViewBindingAdapter.getTextString(AccountTokenBinding.this.firstInput);
			AccountAppLinkPresenter model = AccountTokenBinding.this.primaryModel;
			if (model != null) {
				model.setPassword(value);
			}
		}
	};

	/**
	 * Works like nameWatcher but reads secondInput, and it likewise ignores edits while no
	 * presenter is set.
	 */
	public InverseBindingListener emailWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextViewBindingAdapter.getTextString(AccountTokenBinding.this.secondInput);
			AccountAppLinkPresenter model = AccountTokenBinding.this.primaryModel;
			if (model != null) {
				model.setPassword(value);
			}
		}
	};

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The bits are read and cleared in one locked step, so bits that a setter ORs in during
		// this pass stay in pendingFlags for the next pass and are not lost.
		synchronized (this) {
			dirtyFlags = pendingFlags;
			pendingFlags = 0L;
		}

		// Both models are read once into locals, so every check in this pass sees the same objects
		// even if a setter replaces them meanwhile.
		AccountAppLinkPresenter primary = primaryModel;
		AccountAppLinkView model = secondaryModel;
		// collect string values
		String password;
		// collect boolean values
		boolean formValid;
		// Flag bits: 0x1 toolbar, 0x2 presenter set, 0x4 token view set, 0x8 full invalidation.
		// 0xa means presenter or full rebind. A null presenter yields a null password and a
		// disabled submit button.
		if ((dirtyFlags & 0xaL) != 0L && primary != null) {
			password = primary.getPassword();
			formValid = primary.isFormValid();
		} else {
			formValid = false;
			password = null;
		}

		// 0xc means token view or full rebind. For example, setSecondaryModel alone leaves 0x4, so
		// only the state block runs and the token fields are not rewritten.
		long stateFlags = dirtyFlags & 0xcL;
		// collect int values
		int errorLayoutVisibility;
		int checkingTokenVisibility;
		int tokenLayoutVisibility;
		int validActivationTokenVisibility;
		// collect boolean values
		boolean primaryInvalidToken;
		boolean primaryValidRecoveryToken;
		boolean primaryValidActivationToken;
		// variables
		AccountAppLinkContract$TokenAppLinkViewState primaryViewState;
		String descriptionEmail;
		String headline;
		String messageText;
		String actionText;
		if (stateFlags != 0L) {
			// With no view object every state comparison below is against null and reads false.
			// All state sections and the scroll container then go GONE, and the texts fall back to
			// the expired headline and the reset-password message and action.
			if (model != null) {
				primaryViewState = model.getViewState();
				descriptionEmail = model.getEmail();
			} else {
				descriptionEmail = null;
				primaryViewState = null;
			}
			// The state is one enum value compared by identity, so at most one of these booleans
			// is true; a null state or any other state leaves all of them false.
			boolean primaryUsedActivationToken = primaryViewState == AccountAppLinkContract$TokenAppLinkViewState.USED_ACTIVATION_TOKEN;
			boolean primaryCheckingToken = primaryViewState == AccountAppLinkContract$TokenAppLinkViewState.CHECKING_TOKEN;
			primaryInvalidToken = primaryViewState == AccountAppLinkContract$TokenAppLinkViewState.INVALID_TOKEN;
			primaryValidRecoveryToken = primaryViewState == AccountAppLinkContract$TokenAppLinkViewState.VALID_RECOVERY_TOKEN;
			primaryValidActivationToken = primaryViewState == AccountAppLinkContract$TokenAppLinkViewState.VALID_ACTIVATION_TOKEN;
			if (stateFlags != 0L) {
				if (primaryUsedActivationToken) {
					// The bits from 0x10 upward record which branch each choice took. After this
					// block only 0x40000 is read again, by the expired-token check.
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0L) {
				if (primaryCheckingToken) {
					dirtyFlags |= 0x2000000L;
				} else {
					dirtyFlags |= 0x1000000L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0L) {
				if (primaryInvalidToken) {
					dirtyFlags |= 0x80000L;
					dirtyFlags |= 0x800000L;
				} else {
					// 0x40000 marks a state other than INVALID_TOKEN. The expired check below
					// requires it, so EXPIRED_TOKEN is tested only when the token is not invalid.
					dirtyFlags |= 0x40000L;
					dirtyFlags |= 0x400000L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0L) {
				if (primaryValidRecoveryToken) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0L) {
				if (primaryValidActivationToken) {
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x80L;
					dirtyFlags |= 0x8000L;
					dirtyFlags |= 0x20000L;
				} else {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
					dirtyFlags |= 0x4000L;
					dirtyFlags |= 0x10000L;
				}
			}
			// Hidden sections use GONE rather than INVISIBLE, so they take no space in the layout.
			errorLayoutVisibility = primaryUsedActivationToken ? View.VISIBLE : View.GONE;
			checkingTokenVisibility = primaryCheckingToken ? View.VISIBLE : View.GONE;
			// Only two headlines exist here. Every state except INVALID_TOKEN, including the valid
			// ones, gets activation_headline_expired.
			headline = description.getResources().getString(primaryInvalidToken
					? R.string.activation_headline_invalid
					: R.string.activation_headline_expired);
			tokenLayoutVisibility = primaryValidRecoveryToken ? View.VISIBLE : View.GONE;
			// For example, VALID_ACTIVATION_TOKEN selects activation_message here and
			// activation_action below, while VALID_RECOVERY_TOKEN or any other state selects the
			// reset-password texts.
			messageText = mboundView3.getResources().getString(primaryValidActivationToken
					? R.string.activation_message
					: R.string.reset_password_message);
			if (primaryValidActivationToken) {
				actionText = mboundView10.getResources().getString(R.string.activation_action);
			} else {
				actionText = mboundView10.getResources().getString(R.string.reset_password_action);
			}
			validActivationTokenVisibility = primaryValidActivationToken ? View.VISIBLE : View.GONE;
		} else {
			// These placeholders are never written to views, because every view write that uses
			// them is guarded by the same 0xc mask.
			actionText = null;
			validActivationTokenVisibility = 0;
			headline = null;
			tokenLayoutVisibility = 0;
			descriptionEmail = null;
			primaryViewState = null;
			primaryValidActivationToken = false;
			errorLayoutVisibility = 0;
			primaryInvalidToken = false;
			checkingTokenVisibility = 0;
			messageText = null;
			primaryValidRecoveryToken = false;
		}

		// the form is shown for either kind of valid token
		long validFlags = dirtyFlags & 0xcL;
		int scrollContainerVisibility;
		if (validFlags != 0L) {
			// The token counts as valid for either VALID_RECOVERY_TOKEN or VALID_ACTIVATION_TOKEN.
			// For example, CHECKING_TOKEN gives false, so both the scroll container and button 9
			// go GONE.
			boolean validToken = primaryValidRecoveryToken;
			if (primaryValidActivationToken) {
				validToken = true;
			}
			if (validFlags != 0L) {
				if (validToken) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			scrollContainerVisibility = validToken ? View.VISIBLE : View.GONE;
		} else {
			scrollContainerVisibility = 0;
		}

		// This is true only when the state block ran in this pass with a non-invalid state that
		// equals EXPIRED_TOKEN. Without a 0xc bit, 0x40000 is never set and the result is false.
		boolean primaryExpiredToken = (dirtyFlags & 0x40000L) != 0L
				&& primaryViewState == AccountAppLinkContract$TokenAppLinkViewState.EXPIRED_TOKEN;
		// the expired layout is shown for invalid and for expired tokens
		long expiredFlags = dirtyFlags & 0xcL;
		int expiredLayoutVisibility;
		if (expiredFlags != 0L) {
			// INVALID_TOKEN shows the expired layout directly; any other state follows
			// primaryExpiredToken. For example, EXPIRED_TOKEN gives VISIBLE, and
			// USED_ACTIVATION_TOKEN gives GONE because that state shows the error layout instead.
			boolean showExpiredLayout = true;
			if (!primaryInvalidToken) {
				showExpiredLayout = primaryExpiredToken;
			}
			if (expiredFlags != 0L) {
				if (showExpiredLayout) {
					dirtyFlags |= 0x200000L;
				} else {
					dirtyFlags |= 0x100000L;
				}
			}
			expiredLayoutVisibility = showExpiredLayout ? View.VISIBLE : View.GONE;
		} else {
			expiredLayoutVisibility = 0;
		}

		if ((dirtyFlags & 0xcL) != 0L) {
			// infoBox and activationInputLayout share one visibility, VISIBLE only for
			// VALID_ACTIVATION_TOKEN. Button 9 shows with the form, for either valid token.
			infoBox.setVisibility(validActivationTokenVisibility);
			mboundView1.setVisibility(checkingTokenVisibility);
			TextViewBindingAdapter.setText(mboundView10, actionText);
			mboundView11.setVisibility(expiredLayoutVisibility);
			mboundView15.setVisibility(errorLayoutVisibility);
			mboundView2.setVisibility(scrollContainerVisibility);
			TextViewBindingAdapter.setText(mboundView3, messageText);
			mboundView7.setVisibility(tokenLayoutVisibility);
			mboundView9.setVisibility(scrollContainerVisibility);
			inputLayout.setVisibility(validActivationTokenVisibility);
			// The view object's email becomes the description text, and the headline chosen above
			// is set on the same view.
			description.setDescription(descriptionEmail);
			description.setHeadline(headline);
		}
		// The text is written back into the inputs only on presenter or full rebinds. The watchers
		// push each edit to the presenter but set no pending bit themselves, so typing does not
		// trigger this write.
		if ((0xaL & dirtyFlags) != 0L) {
			mboundView9.setEnabled(formValid);
			TextViewBindingAdapter.setText(firstInput, password);
			TextViewBindingAdapter.setText(secondInput, password);
		}
		// The handler and watcher objects are fixed for the binding's lifetime, so they are
		// attached once, on a full invalidation. Passing null for the before, on and after hooks
		// leaves only the inverse listener active.
		if ((dirtyFlags & 0x8L) != 0L) {
			mboundView10.setOnClickListener(actionClickListener);
			mboundView13.setOnClickListener(resendClickListener);
			mboundView14.setOnClickListener(cancelClickListener);
			mboundView16.setOnClickListener(retryClickListener);
			mboundView9.setOnClickListener(submitClickListener);
			TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, nameWatcher);
			TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, emailWatcher);
		}
		// This runs on every pass whatever bits were set. A toolbar change sets 0x1, which has no
		// other effect in this method.
		ViewDataBinding.executeBindingsOn(toolbar);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The assignment replaces any pending bits with 0x8 alone. 0x8 matches both the 0xa
			// and the 0xc masks, so the next pass rewrites every view group.
			pendingFlags = 0x8L;
		}
		// The toolbar is invalidated first, so its own pass also redoes everything when this
		// binding rebinds.
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Bindings count as pending while this binding's own flags are non-zero or while the
		// contained toolbar still has pending work.
		synchronized (this) {
			if (pendingFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int index, Object obj, int field) {
		// Only local field 0, the toolbar, is observed. Any other index returns false, which means
		// no rebind is needed.
		switch (index) {
			case 0:
				return onChangeToolbar((ToolbarBinding) obj, field);
		}
		return false;
	}

	private boolean onChangeToolbar(ToolbarBinding binding, int fieldId) {
		// Only field id 0 marks the toolbar dirty and returns true; other field ids are reported
		// as unchanged.
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The owner is forwarded so the contained toolbar binding observes with the same lifecycle
		// as this one.
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Ids 14 and 24 are the same ids the setters pass to notifyPropertyChanged. Any other id
		// returns false, telling the caller that this layout does not declare the variable.
		if (14 == variableId) {
			setPrimaryModel((AccountAppLinkPresenter) variable);
		} else if (24 == variableId) {
			setSecondaryModel((AccountAppLinkView) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPrimaryModel(AccountAppLinkPresenter AccountAppLinkPresenter) {
		this.primaryModel = AccountAppLinkPresenter;
		synchronized(this) {
			// Setter calls made before the next pass only accumulate bits, so several of them lead
			// to one executeBindings run.
			pendingFlags |= 0x2;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void setSecondaryModel(AccountAppLinkView AccountAppLinkView) {
		this.secondaryModel = AccountAppLinkView;
		synchronized(this) {
			// Bit 0x4 refreshes only the state-driven views. The password text and submit
			// enablement need 0x2 or 0x8.
			pendingFlags |= 0x4;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	/* --------------- PRIVATE --------------- */

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		AccountAppLinkPresenter primary;
		// Each case reads primaryModel at click time and does nothing while no presenter is set.
		// Unknown source ids fall to default and are ignored.
		switch(sourceId) {

			case 1: {
				primary = primaryModel;
				if (primary != null) {
					primary.submit();
				}
				break;
			}
			case 2: {
				primary = primaryModel;
				if (primary != null) {
					primary.navigateToLogin();
				}
				break;
			}
			case 3: {
				primary = primaryModel;
				if (primary != null) {
					primary.sendActivationLink();
				}
				break;
			}
			case 4: {
				primary = primaryModel;
				if (primary != null) {
					primary.cancel();
				}
				break;
			}
			case 5: {
				primary = primaryModel;
				if (primary != null) {
					primary.cancel();
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * The root at slot 0 includes toolbar_base, whose binding is placed in slot 17 and cast to
	 * ToolbarBinding in the constructor.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(22);
	public static final SparseIntArray viewsWithIds;

	static {
		includedLayouts.setIncludes(0, new String[]{"toolbar_base"}, new int[]{17}, new int[]{R.layout.toolbar_base});
		viewsWithIds = new SparseIntArray();
		// These views are found by id rather than by tag, in slots 18 to 21. The constructor casts
		// them to the state message view, the progress bar, the progress label and the used-token
		// description view.
		viewsWithIds.put(R.id.error_container, 18);
		viewsWithIds.put(R.id.provider_list_progress, 19);
		viewsWithIds.put(R.id.progress_label, 20);
		viewsWithIds.put(R.id.usedTokenDecriptionView, 21);
	}

	// dirty flag
	public long pendingFlags = 0xffffffffffffffffL;
	// views
	public final LinearLayout mboundView1;
	public final Button mboundView10;
	public final LinearLayout mboundView11;
	public final Button mboundView13;
	public final Button mboundView14;
	public final LinearLayout mboundView15;
	public final Button mboundView16;
	public final ScrollView mboundView2;
	public final TextView mboundView3;
	public final TextInputLayout mboundView7;
	public final Button mboundView9;
	// listeners
	public final View.OnClickListener actionClickListener;
	public final View.OnClickListener resendClickListener;
	public final View.OnClickListener submitClickListener;
	public final View.OnClickListener cancelClickListener;
	public final View.OnClickListener retryClickListener;
}
