/*
 * Binds an account activation screen to its view model. It shows a message built from the account
 * e-mail, a resend link, a countdown text shown in place of that link, and a second link. Two
 * LiveData values from the view model are observed, and each change sets a bit in mDirtyFlags.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. Setting the view model through setVariable marks all derived values dirty, and both
 * click listeners call onClick, which forwards to the view model by source id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.ResendGateMapper;
import app.banner.ViewExtensions;
import app.callback.ClickHandler;
import auth.MekSession;
import app.ui.NonNullLiveData;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.BaseScreenViewModel;
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import ui.HtmlTextViewKt;
import ui.ViewClickBindings;

public class AccountActivationBinding extends ContainerBinding implements ClickHandler.Listener {
  /**
   * Bit set of pending work: 0x1 means resendAllowed changed, 0x2 countdownSeconds changed, 0x4
   * the view model was replaced, 0x8 full invalidation. The -1 start value is replaced by 0x8
   * through the invalidateAll call at the end of the constructor.
   */
  public long mDirtyFlags = -1L;
  public final TextView messageText;
  public final LinkableTextView resendLink;
  public final TextView countdownText;
  public final LinkableTextView termsLink;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;

  public AccountActivationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots from the layout's binding tags: slot 0 is the root
    // LinearLayout, and slots 1 to 4 are the message, resend link, countdown and second link.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private AccountActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
, 2);
    this.countdownText = (TextView) bindings[3];
    this.messageText = (TextView) bindings[1];
    this.resendLink = (LinkableTextView) bindings[2];
    this.termsLink = (LinkableTextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    // Clears the tags mapBindings used to locate these views, so the tag slot is free again.
    this.messageText.setTag(null);
    this.resendLink.setTag(null);
    this.countdownText.setTag(null);
    this.termsLink.setTag(null);
    // Registers this binding on the root view so DataBindingUtil.getBinding can find it.
    root.setTag(R.id.dataBinding, this);
    // Source id 2 makes onClick call changeEmail; this listener is set on termsLink.
    mCallback2 = new ClickHandler(this, 2);
    // Source id 1 makes onClick call resendEmail; this listener is set on resendLink.
    mCallback3 = new ClickHandler(this, 1);
    // Sets bit 0x8 so the first executeBindings pass computes every view.
    invalidateAll();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    // Index 0 is the resendAllowed LiveData and index 1 is countdownSeconds, matching the slots
    // passed to updateLiveDataRegistration in executeBindings.
    switch (index) {
      case 0 :
        return onChangeContainerResendAllowed((LiveData<Boolean>) localFieldObject, fieldId);
      case 1 :
        return onChangeContainerCountdownSeconds((NonNullLiveData<Long>) localFieldObject, fieldId);
    }
    return false;
  }
  private boolean onChangeContainerResendAllowed(LiveData<Boolean> ContainerResendAllowed, int fieldId) {
    switch (fieldId) {
      // Only field id 0, the whole value changing, marks the binding dirty. Returning true lets
      // the base class schedule a rebind; other ids return false and cause none.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeContainerCountdownSeconds(NonNullLiveData<Long> ContainerCountdownSeconds, int fieldId) {
    switch (fieldId) {
      // Same rule as for resendAllowed, but it sets the countdown bit 0x2.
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
  public final void onClick(int sourceId, View callbackArg_0) {
    // Any other source id is ignored, and so is a click while no view model is set.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        AccountActivationFragmentViewModel container = (AccountActivationFragmentViewModel) this.container;
          if (container != null) {
              container.changeEmail();
          }
        break;
      }
      case 1: {
        // localize variables for thread safety
        AccountActivationFragmentViewModel container = (AccountActivationFragmentViewModel) this.container;
          if (container != null) {
              // resends the activation e-mail for the current mEK session
              container.resendEmail();
          }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so changes that arrive during this pass
    // set fresh bits and lead to another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // container
        AccountActivationFragmentViewModel container = (AccountActivationFragmentViewModel) this.container;
        boolean resendAllowed = false;
        boolean countdownVisible;
        String messageHtml;
        String countdownLabel;

      // 0xf covers all four bits. Each inner block tests only the bits its value depends on: 0xd =
      // 0x1|0x4|0x8 for resendAllowed, and 0xe = 0x2|0x4|0x8 for the countdown.
      if ((dirtyFlags & 0xfL) != 0) {
              if ((dirtyFlags & 0xdL) != 0) {
                  // container.resendAllowed
                  LiveData<Boolean> containerResendAllowed;
                  if (container != null) {
                      containerResendAllowed = container.resendAllowed;
                  } else {
                      containerResendAllowed = null;
                  }
                  // Moves the observer to the current LiveData, or drops it when the view model is
                  // null, so a replaced view model stops driving this binding.
                  updateLiveDataRegistration(0, containerResendAllowed);
                  resendAllowed = ViewDataBinding.safeUnbox(containerResendAllowed != null ? containerResendAllowed.getValue() : null);
                  // The countdown is the inverse of resendAllowed. A null or false value unboxes
                  // to false, which hides the resend link and shows the countdown.
                  countdownVisible = ViewDataBinding.safeUnbox(!resendAllowed);
              } else {
                  resendAllowed = false;
                  countdownVisible = false;
              }
              // Example: a countdown tick sets only 0x2. 0x2 & 0xe is non-zero, so the label is
              // recomputed, while 0x2 & 0xd and 0x2 & 0xc are zero, so visibility and the message
              // are left as they were.
              if ((dirtyFlags & 0xeL) != 0) {
                  // container.countdownSeconds
                  NonNullLiveData<Long> containerCountdownSeconds;
                  if (container != null) {
                      containerCountdownSeconds = container.countdownSeconds;
                  } else {
                      containerCountdownSeconds = null;
                  }
                  updateLiveDataRegistration(1, containerCountdownSeconds);
                  Long containerCountdownSecondsGetValue = containerCountdownSeconds != null ? containerCountdownSeconds.getValue() : null;
                  // The seconds value becomes the format argument of the countdown string.
                  countdownLabel = countdownText.getResources().getString(R.string.entry_account_activation_resend_action_countdown, containerCountdownSecondsGetValue);
              } else {
                  countdownLabel = null;
              }
              // The message depends only on a view model change (0x4) or full invalidation (0x8),
              // not on either LiveData.
              if ((dirtyFlags & 0xcL) != 0) {
                  String accountEmail;
                  if (container != null) {
                      // Precondition: the view model's e-mail must be set before any pass that
                      // reaches this line, otherwise the pass throws.
                      accountEmail = container.getEmail();
                      if (accountEmail == null) {
                          // lateinit property read before it was initialized
                          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountEmail");
                          throw null;
                      }
                  } else {
                      accountEmail = null;
                  }
                  messageHtml = messageText.getResources().getString(R.string.entry_account_activation_message_html, accountEmail);
              } else {
                  messageHtml = null;
              }
      } else {
          countdownLabel = null;
          messageHtml = null;
          countdownVisible = false;
      }
      if ((dirtyFlags & 0xcL) != 0) {
          HtmlTextViewKt.setHtmlText(this.messageText, messageHtml);
      }
      // Listeners are installed only on full invalidation. onClick reads the view model at click
      // time, so replacing the view model needs no new listener.
      if ((dirtyFlags & 0x8L) != 0) {
          ViewClickBindings.setOnClickListener(this.resendLink, mCallback3);
          ViewClickBindings.setOnClickListener(this.termsLink, mCallback2);
      }
      // Views are written under the same masks used to compute their values, so the placeholder
      // false values set above are never applied.
      if ((dirtyFlags & 0xdL) != 0) {
          ViewExtensions.setVisible(this.resendLink, resendAllowed);
          ViewExtensions.setVisible(this.countdownText, countdownVisible);
      }
      if ((dirtyFlags & 0xeL) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, countdownLabel);
      }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the bits, because 0x8 alone already selects every block in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, that is, until the next executeBindings clears them.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
        // Id 25 is the view model variable. The value is cast, so an object of another type throws
        // ClassCastException. Any other id returns false.
        if (25 == variableId) {
            this.container = (AccountActivationFragmentViewModel) variable;
            synchronized(this) {
                // Bit 0x4 makes the next pass re-read both LiveData fields and the e-mail from the
                // new view model.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
          else {
            variableSet = false;
        }
      return variableSet;
  }
}
