/*
 * Binds a dialog for editing one counter reading to a CounterValueViewModel, in both directions.
 * The view model's value and digit count flow into the CounterRecordEditText during
 * executeBindings, and valueListener copies edits from that view back into viewModel.value. Bits
 * in dirtyFlags record what changed: 0x1 digit count, 0x2 value, 0x4 a new view model, 0x8 a full
 * rebind. setVariable, invalidateAll and onFieldChange set these bits, and executeBindings reads
 * and clears them under the same lock. Close and save clicks go through ClickHandler into onClick,
 * which posts a Dismiss or a FinishActivityWithResult event on the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.banner.ViewExtensions;
import app.counter.ui.CounterValueViewModel;
import app.counter.ui.Dismiss;
import app.counter.ui.FinishActivityWithResult;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.BaseScreenViewModel;
import de.zalnolor.incontrol.common_ui.views.CounterRecordEditText;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;

import ui.ChangeListenerAdapter;

public class CounterRecordEditBinding extends CounterRecordBinding implements ClickHandler.Listener {
  public final ImageButton closeButton;
  public final TextView meterNumberText;
  public final TextView readingDateText;
  public final LinearLayout tileLayout;
  public final TextView titleText;
  public final Button saveButton;
  public final View.OnClickListener saveClickListener;
  public final View.OnClickListener closeClickListener;
  /**
   * Inverse half of the two-way binding: when the counter record view reports a change, it copies
   * the view's current value into viewModel.value. With no view model set, the edit is not stored
   * anywhere.
   */
  public InverseBindingListener valueListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean viewModelJavaLangObjectNull = false;
      // listener_variable_update
      int variable = counterRecord.getCounterValue();
      CounterValueViewModel vm = viewModel;
      // viewModel != null
      viewModelJavaLangObjectNull = (vm) != (null);

      if (viewModelJavaLangObjectNull) {
        // viewModel.value.set(variable)
        vm.value.set(variable);
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8
   * before any binding pass runs.
   */
  public long dirtyFlags = -1L;

  public CounterRecordEditBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 8 views from the layout; the private constructor reads them by index,
    // and index 6 is the counter record view handed to the parent class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private CounterRecordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots: slot 0 watches viewModel.intDigits and slot 1
    // watches viewModel.value, matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (CounterRecordEditText) bindings[6]);
    this.counterRecord.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.closeButton = (ImageButton) bindings[1];
    this.closeButton.setTag(null);
    this.meterNumberText = (TextView) bindings[2];
    this.meterNumberText.setTag(null);
    this.readingDateText = (TextView) bindings[3];
    this.readingDateText.setTag(null);
    this.tileLayout = (LinearLayout) bindings[4];
    this.tileLayout.setTag(null);
    this.titleText = (TextView) bindings[5];
    this.titleText.setTag(null);
    this.saveButton = (Button) bindings[7];
    this.saveButton.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be found again from
    // the view.
    root.setTag(R.id.dataBinding, this);
    // The ids given to each ClickHandler are the sourceId values handled in onClick: 2 saves and 1
    // closes.
    this.saveClickListener = new ClickHandler(this, 2);
    this.closeClickListener = new ClickHandler(this, 1);
    // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
    // listeners.
    invalidateAll();
  }

  /**
   * Handles both buttons; each branch does nothing while no view model is set.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
    case 1: {
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      BaseScreenViewModel viewModel = this.viewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        // Close posts the Dismiss singleton as a screen UI event.
        viewModel.postScreenUiEvent(Dismiss.INSTANCE);
      }
      break;
    }
    case 2: {
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.value.get()
      int viewModelValueGet = 0;
      CounterValueViewModel viewModel = this.viewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        // read viewModel.value.get()
        viewModelValueGet = viewModel.value.get();
        // Save reads the value at click time, so the result carries the last edit that
        // valueListener copied in.
        viewModel.postScreenUiEvent(new FinishActivityWithResult(viewModelValueGet));
      }
      break;
    }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int viewModelValueGet = 0;
    // viewModel.intDigits.get()
    int viewModelIntDigitsGet = 0;
    String meterNumberTextsetTextMeterViewModelRecordIdToString = null;
    String readingDateTextsetTextMeterReadingDateViewModelDateTextToString = null;
    String titleTextsetTextMeterRecordTileTitleViewModelCounterTypeToString = null;

    // Takes and clears the pending bits under the lock, so a change flagged while this pass runs
    // sets fresh bits and leads to a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CounterValueViewModel viewModel = this.viewModel;

    // Masks combine the change bits: 0xd (digit count, new view model, full rebind) refreshes
    // intDigits; 0xc (new view model or full rebind) rebuilds the three texts; 0xe (value, new
    // view model, full rebind) refreshes the value.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {
          ObservableInt viewModelIntDigits = null;
          if (viewModel != null) {
            // read viewModel.intDigits
            viewModelIntDigits = viewModel.intDigits;
          }

          // Registers slot 0 on the current intDigits observable, or clears the slot when there is
          // none, so a replaced view model stops reporting through its old object.
          updateRegistration(0, viewModelIntDigits);

          if (viewModelIntDigits != null) {
            // read viewModel.intDigits.get()
            viewModelIntDigitsGet = viewModelIntDigits.get();
          }
      }
      if ((dirtyFlags & 0xcL) != 0) {
          CounterComponentType viewModelComponentType = null;
          String viewModelMeterNumber = null;
          String viewModelDateString = null;
          if (viewModel != null) {
            // read viewModel.counterType
            viewModelComponentType = viewModel.counterType;
            // read viewModel.recordId
            viewModelMeterNumber = viewModel.recordId;
            // read viewModel.dateText
            viewModelDateString = viewModel.dateText;
          }
          // A missing component type gives null, which is then passed as the format argument for
          // the title.
          String componentName = viewModelComponentType != null ? viewModelComponentType.getDisplayName() : null;

          // Each text fills the placeholder of its string resource; with no view model, all three
          // get null arguments.
          meterNumberTextsetTextMeterViewModelRecordIdToString = meterNumberText.getResources().getString(R.string.counter_record_edit_dialog_meter_number, viewModelMeterNumber);

          readingDateTextsetTextMeterReadingDateViewModelDateTextToString = readingDateText.getResources().getString(R.string.counter_record_edit_dialog_reading_date, viewModelDateString);

          titleTextsetTextMeterRecordTileTitleViewModelCounterTypeToString = titleText.getResources().getString(R.string.counter_record_edit_dialog_tile_title, componentName);
      }
      if ((dirtyFlags & 0xeL) != 0) {
          ObservableInt viewModelValue = null;
          if (viewModel != null) {
            // read viewModel.value
            viewModelValue = viewModel.value;
          }

          // Same registration step for slot 1, on viewModel.value.
          updateRegistration(1, viewModelValue);

          if (viewModelValue != null) {
            // read viewModel.value.get()
            viewModelValueGet = viewModelValue.get();
          }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Writes only when the view holds a different number, so a value that has just come from the
      // view through valueListener is not set on it again. Without a view model, the value falls
      // back to 0.
      if (counterRecord.getCounterValue() != viewModelValueGet) {
        counterRecord.setCounterValue(viewModelValueGet);
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on a full rebind (bit 0x8): wraps valueListener in an adapter, adds it to the
      // view's listener map under the adapter's hash code, then attaches the click handlers and
      // the tile's corner radius.
      ChangeListenerAdapter adapter = new ChangeListenerAdapter(valueListener);
      counterRecord.valueListeners.put(adapter.hashCode(), adapter);
      closeButton.setOnClickListener(closeClickListener);
      ViewExtensions.setCornerRadius(tileLayout, tileLayout.getResources().getDimension(R.dimen.tile_radius));
      saveButton.setOnClickListener(saveClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      counterRecord.setIntDigits(viewModelIntDigitsGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(meterNumberText, meterNumberTextsetTextMeterViewModelRecordIdToString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(readingDateText, readingDateTextsetTextMeterReadingDateViewModelDateTextToString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleTextsetTextMeterRecordTileTitleViewModelCounterTypeToString);
    }
  }
  /**
   * Reports pending work while any change bit is still set; the lock pairs this read with the
   * writes in setVariable and the change handlers.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 25 is accepted: it stores the view model, sets bit 0x4 and requests a rebind,
   * and the observable registrations follow in the next executeBindings. Any other id returns
   * false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (25 == variableId) {
      this.viewModel = (CounterValueViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x8 rather than ORing it in; every mask in executeBindings contains 0x8, so this
      // one bit alone recomputes everything.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Slot ids come from the updateRegistration calls: 0 is intDigits and 1 is value. Any other slot
   * is ignored.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeIntDigits((ObservableInt) objectField, fieldId);
      case 1 :
        return onChangeValue((ObservableInt) objectField, fieldId);
    }
    return false;
  }
  private boolean onChangeIntDigits(ObservableInt IntDigits, int fieldId) {
    // fieldId 0 is the notification an ObservableInt sends when its whole value changes; it sets
    // bit 0x1, so only the digit count is rebound (mask 0xd).
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeValue(ObservableInt Value, int fieldId) {
    // Sets bit 0x2, which rebinds only the counter value (mask 0xe).
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
