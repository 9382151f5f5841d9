/*
 * Two-way binding of a meter-number dialog to a DialogViewModel: a text input, its layout and a
 * submit button. Typing runs meterNumberChangedListener, which copies the text into
 * viewModel.meterNumber and raises property 16. onFieldChange maps property 16 to bit 2,
 * setViewModel and a property-0 change set bit 1, and invalidateAll sets bit 4. executeBindings
 * uses these bits to pick the gas or non-gas hint, push the stored number into the input, attach
 * the listeners and enable submit only for a non-empty number. Submit closes the dialog and then
 * reports the number.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import app.dialog.DialogViewModel;

public class MeterNumberBindingImpl extends AbstractViewModelBinding implements ClickHandler.Listener {
  /**
   * Reverse direction of the two-way text binding. It reads the input's current text and, when a
   * view model exists, writes it back and raises property 16. That property marks only bit 2, so
   * the text is not pushed back into the field. With no view model the text is dropped.
   */
  public InverseBindingListener meterNumberChangedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String meterNumber = TextViewBindingAdapter.getTextString(MeterNumberBindingImpl.this.meterNumberInput);
      DialogViewModel viewModel = MeterNumberBindingImpl.this.viewModel;
      if (!(viewModel != null ? true : false)) return;
      viewModel.meterNumber = meterNumber;
      viewModel.notifyPropertyChanged(16);
    }
  };

  /**
   * Bits: 1 means the view model was replaced or fully changed, 2 means the meter number changed,
   * and 4 means a full invalidate. 8 and 16 are set only in executeBindings' local copy.
   */
  public long dirtyFlags = -1;

  public final TextInputLayout meterNumberLayout;
  public final TextInputEditText meterNumberInput;
  public final Button submitButton;

  public final View.OnClickListener submitClickListener;

  public MeterNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Passes no id table, so all four views (root ScrollView, layout, input and button) are found
    // through binding tags, which the constructor then clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private MeterNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // A field count of 1 gives slot 0, which setViewModel uses to observe the DialogViewModel.
    super(bindingComponent, root, 1);
    ((ScrollView) views[0]).setTag(null);
    meterNumberLayout = (TextInputLayout) views[1];
    this.meterNumberLayout.setTag(null);
    meterNumberInput = (TextInputEditText) views[2];
    this.meterNumberInput.setTag(null);
    submitButton = (Button) views[3];
    this.submitButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    submitClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int viewId, View view) {
    DialogViewModel viewModel = this.viewModel;
    if (!(viewModel != null ? true : false)) return;
    // The dialog is closed before the number is handed on. The number passed is whatever the last
    // text change stored in the view model.
    viewModel.navigator.closeDialog();
    viewModel.navigator.onMeterNumberEntered(viewModel.meterNumber);
  }

  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    DialogViewModel viewModel = this.viewModel;
    boolean isSubmitEnabled = false;
    String meterNumber = null;
    String meterNumberHint = null;
    // Example: after setViewModel with a gas contract and number "12", dirty is 1, so the hint
    // becomes the gas hint, the input is set to "12" and submit is enabled. After typing, dirty is
    // 2, and only the enabled state is recomputed.
    if ((dirty & 7) != 0) {
      if ((dirty & 5) != 0) {
        boolean isGasContract = false;
        if (viewModel != null) {
          isGasContract = viewModel.contract.isGasContract();
          meterNumber = viewModel.meterNumber;
        }
        if ((dirty & 5) != 0) {
          dirty |= isGasContract ? 16 : 8;
        }
        meterNumberHint = isGasContract ? meterNumberLayout.getResources().getString(R.string.dnb_meternumber_gas_hint) : meterNumberLayout.getResources().getString(R.string.dnb_meternumber_hint);
      }
      if (viewModel != null) {
        String currentMeterNumber = viewModel.meterNumber;
        // A null or empty number keeps submit disabled. The number is read again here so that a
        // pass with only bit 2, which skips the block above, still sees the latest text.
        isSubmitEnabled = currentMeterNumber != null && currentMeterNumber.length() > 0;
      }
    }
    if ((dirty & 5) != 0) {
      meterNumberLayout.setHint(meterNumberHint);
      TextViewBindingAdapter.setText(meterNumberInput, meterNumber);
    }
    // The watcher and click listener are attached only on a full invalidate. The watcher's other
    // callbacks are null, so only the change listener runs.
    if ((dirty & 4) != 0) {
      TextViewBindingAdapter.setTextWatcher(meterNumberInput, null, null, null, meterNumberChangedListener);
      this.submitButton.setOnClickListener(submitClickListener);
    }
    if ((dirty & 7) != 0) {
      this.submitButton.setEnabled(isSubmitEnabled);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags with 4. Both the 5 and 7 masks include bit 4, so hint, text and
      // enabled state are all recomputed.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _obj, int _fieldProperty) {
    boolean isValid = false;
    // Only field 0, the view model, is observed. Property 0 sets bit 1 and redoes everything,
    // property 16 sets bit 2 and refreshes only the submit button, and other properties return
    // false.
    if (_localFieldId != 0) {
      return isValid;
    }
    DialogViewModel _po = (DialogViewModel) _obj;
    switch (_fieldProperty) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 1;
        }
        isValid = true;
        break;
      case 16:
        synchronized (this) {
          dirtyFlags |= 2;
        }
        isValid = true;
        break;
    }
    return isValid;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean isValid;
    switch (variableId) {
      case 14:
        setViewModel((DialogViewModel) variable);
        isValid = true;
        break;
      default:
        isValid = false;
    }
    return isValid;
  }

  @Override
  public void setViewModel(DialogViewModel ViewModel) {
    // Moves the observation in slot 0 to the new view model before storing it, so changes to the
    // old one no longer mark this binding. notifyPropertyChanged(14) then tells observers of this
    // binding that variable 14 changed.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }
}
