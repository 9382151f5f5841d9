/*
 * Binds a DalmeZoViewModel to a screen with a meter number input and two buttons, keeping the
 * input text and the model's meterNumber in sync both ways. Changes arrive through setState or
 * onFieldChange, which OR bits into mDirtyFlags and request a rebind. executeBindings reads and
 * clears those flags under the lock, then updates only the views the set bits cover. Typing runs
 * propertyChangedCallback, which writes meterNumber back and notifies field 16. Both buttons route
 * through ClickHandler into onClick with ids 1 and 2.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import dalmezo.DalmeZoViewModel;

public class DalmeZoBinding extends AbstractDalmeZoBinding implements ClickHandler.Listener {
 public final View.OnClickListener cancelListener;
 public final View.OnClickListener saveListener;
 // bit 0: state changed, bit 1: meter number changed, bit 3: full rebind
 public long mDirtyFlags = -1L;
 public final Button myRawRes0;
 public final Button myRawRes1;
 public final TextInputEditText meterInput;
 /**
  * Inverse binding that reads the current input text and pushes it into the model; when no state
  * has been set, the typed text is dropped.
  */
 public InverseBindingListener propertyChangedCallback = new InverseBindingListener() {
  @Override
  public void onChange() {
   String textValue = TextViewBindingAdapter.getTextString(DalmeZoBinding.this.meterInput);
   DalmeZoViewModel state = mState;
   if (state != null) {
    state.meterNumber = textValue;
    // Notifying field 16 comes back through onFieldChange as bit 1, which makes the next pass
    // recheck whether the second button is enabled.
    state.notifyPropertyChanged(16);
   }
  }
 };

 public DalmeZoBinding(final DataBindingComponent bindings, final View root) {
  // A local field count of 1 reserves slot 0 for the view model that setState registers.
  super(bindings, root, 1);
  // No id map is passed, so the four views (the scroll root, the input and two buttons) are found
  // only by their binding tags.
  final Object[] bindings1 = ViewDataBinding.mapBindings(bindings, root, 4, null, null);
  ((ScrollView)bindings1[0]).setTag(null);
  this.meterInput = (TextInputEditText)bindings1[1];
  this.meterInput.setTag(null);
  this.myRawRes0 = (Button)bindings1[2];
  this.myRawRes0.setTag(null);
  this.myRawRes1 = (Button)bindings1[3];
  this.myRawRes1.setTag(null);
  root.setTag(R.id.dataBinding, this);
  // listeners
  this.cancelListener = new ClickHandler(this, 1);
  // cancelListener carries handler id 1 and saveListener carries id 2; these are the cases onClick
  // switches on.
  this.saveListener = new ClickHandler(this, 2);
  // Sets bit 3 so that the first executeBindings attaches the text watcher and the click
  // listeners.
  invalidateAll();
 }

 @Override
 public void executeBindings() {
  long dirtyFlags;
  synchronized(this) {
   // The flags are copied and cleared under the lock, so a change that arrives during binding is
   // kept for the next pass.
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  DalmeZoViewModel state = mState;
  boolean saveEnabled = false;
  String stateMeterNumber;
  String saveButtonText;
  // 0xf covers bits 0 to 3; if none of them is set, no expression is evaluated again.
  if ((dirtyFlags & 0xfL) != 0) {
   // 0x9 selects bit 0 (state) and bit 3 (full rebind), the only bits that refresh the input text
   // and the button label.
   long stateDirtyFlags = dirtyFlags & 0x9L;
   if (stateDirtyFlags != 0) {
    boolean stateMissingMeterNumber;
    if (state != null) {
     stateMeterNumber = state.meterNumber;
     DalmeZoState stateState = state.state;
     // A null state, or a null DalmeZoState, counts as not missing.
     stateMissingMeterNumber = stateState != null && stateState.isMissingMeterNumber();
    } else {
     stateMeterNumber = null;
     stateMissingMeterNumber = false;
    }
    if (stateDirtyFlags != 0) {
     dirtyFlags |= stateMissingMeterNumber ? 0x20L : 0x10L;
    }
    Resources resources;
    int textId;
    // Example: when isMissingMeterNumber is true, the second button gets the dnb_apply text; when
    // it is false or the state is null, it gets dnb_save.
    if (stateMissingMeterNumber) {
     resources = this.myRawRes1.getResources();
     textId = R.string.dnb_apply;
    } else {
     resources = this.myRawRes1.getResources();
     textId = R.string.dnb_save;
    }
    saveButtonText = resources.getString(textId);
   } else {
    stateMeterNumber = null;
    saveButtonText = null;
   }
   // 0xb covers bits 0, 1 and 3, so typing (bit 1) also rechecks enablement. A null or empty
   // meterNumber leaves saveEnabled false.
   if ((dirtyFlags & 0xbL) != 0 && state != null) {
    String meterNumber = state.meterNumber;
    if (meterNumber != null && meterNumber.length() > 0) {
     saveEnabled = true;
    }
   }
  } else {
   stateMeterNumber = null;
   saveButtonText = null;
  }
  // Only bits 0 and 3 push text into the views, so a bit 1 change caused by typing never writes
  // the input back.
  if ((dirtyFlags & 0x9L) != 0) {
   TextViewBindingAdapter.setText(this.meterInput, stateMeterNumber);
   TextViewBindingAdapter.setText(this.myRawRes1, saveButtonText);
  }
  // Listeners are attached only on a full rebind, and the call to invalidateAll in the constructor
  // is what triggers that first full rebind.
  if ((dirtyFlags & 0x8L) != 0) {
   TextViewBindingAdapter.setTextWatcher(this.meterInput, null, null, null, propertyChangedCallback);
   this.myRawRes0.setOnClickListener(this.cancelListener);
   this.myRawRes1.setOnClickListener(this.saveListener);
  }
  // Runs for bits 0, 1 or 3; with a null state, saveEnabled stays false and the button is
  // disabled.
  if ((dirtyFlags & 0xbL) != 0) {
   this.myRawRes1.setEnabled(saveEnabled);
  }
 }

 @Override
 public final void onClick(final int id, final View clickedItemView) {
  switch(id) {
   case 1: {
    final DalmeZoViewModel state = this.mState;
    if (state != null) {
     // Id 1 calls navigation.save with the customer id taken from the nested DalmeZoState.
     state.navigation.save(state.state.getCustomerId());
    }
    break;
   }
   case 2: {
    final DalmeZoViewModel state = this.mState;
    if (state != null) {
     // Id 2 calls cancel and then save with the current meterNumber, in that order.
     state.navigation.cancel();
     state.navigation.save(state.meterNumber);
    }
    break;
   }
  }
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if (mDirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    mDirtyFlags = 0x8L;
  }
  requestRebind();
 }

 @Override
 public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
  // Only local field 0, the view model, is observed; any other local field returns false.
  if (localFieldId != 0) {
   return false;
  }
  final DalmeZoViewModel state = (DalmeZoViewModel) object;
  // fieldId 0 means all properties changed and sets bit 0, and fieldId 16 sets bit 1. Any other id
  // returns false, so no rebind is requested.
  if (fieldId == 0) {
   synchronized(this) {
    mDirtyFlags |= 0x1L;
   }
  } else {
   if (fieldId != 16) {
    return false;
   }
   synchronized(this) {
    mDirtyFlags |= 0x2L;
   }
  }
  return true;
 }

 @Override
 public void setState(DalmeZoViewModel State) {
  // Registers the new model in slot 0 so that its property changes reach onFieldChange, replacing
  // any earlier registration.
  updateRegistration(0, State);
  this.mState = State;
  synchronized(this) {
   mDirtyFlags |= 0x1L;
  }
  // Tells this binding's observers that variable 14 changed, then schedules the rebind that bit 0
  // requires.
  notifyPropertyChanged(14);
  requestRebind();
 }

 @Override
 public boolean setVariable(int variableId, Object variable)  {
  boolean variableSet = true;
  // Only id 14 is accepted and passed to setState; any other id returns false.
  if (14 == variableId) {
   setState((DalmeZoViewModel) variable);
   }
  else {
   variableSet = false;
  }
    return variableSet;
 }

}
