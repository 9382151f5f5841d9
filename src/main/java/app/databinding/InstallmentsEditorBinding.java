/*
 * Binds the installment editor screen to an InstallmentEditorViewModel. The view model itself is
 * observed in slot 0. Its property notifications arrive in onChangeViewModel as bits in
 * dirtyFlags, which executeBindings turns into the billing period range, a summary of the selected
 * months, the editor's visibility, the add button's state and the amount in the meter editor.
 * Edits to the amount flow back through valueListener into selectedTotal. Cancel, add and save
 * clicks arrive through ClickHandler in onClick; save writes the amount into each selected
 * installment, sends the updated plan to the repository and shows a progress dialog.
 */
package app.databinding;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;

import app.accountmanagement.ActionRunnable;
import app.base.AccountErrorConsumer;
import app.contract.rx.ApiResultMapper;
import app.util.InstallmentEditorViewModel;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.profile.installmentseditor.SyviVoInstallmentsEditorFragment;
import de.zalnolor.incontrol.common.MeterEditView;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Locale;

import org.threeten.bp.LocalDate;

import ui.TextChangeListener;
import ui.TransitionsKt;

public class InstallmentsEditorBinding extends FragmentSyviVoInstallmentsEditorBinding implements ClickHandler.Listener {
  /**
   * Only the installments list, at index 9, is found by view id; the other bound views are located
   * through their layout tags.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public final TextView periodLabel;
  public final TextView periodRangeText;
  public final LinearLayout editorLayout;
  public final TextView summaryText;
  public final Button cancelButton;
  public final Button saveButton;
  public final Button addButton;
  public final View.OnClickListener saveClickListener;
  public final View.OnClickListener addClickListener;
  public final View.OnClickListener cancelClickListener;
  /**
   * Copies the number shown in the meter editor into selectedTotal on each text change. It writes
   * the field directly and sends no property notification, so no rebind follows.
   */
  public InverseBindingListener valueListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      int value = meterEdit.getData();
      InstallmentEditorViewModel vm = viewModel;
      if (vm != null) {
        vm.selectedTotal = value;
      }
    }
  };
  /**
   * Replaced with 0x20 by the constructor's invalidateAll before the first pass.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_ID_MAP.put(R.id.installmentsList, 9);
  }

  public InstallmentsEditorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
  }

  private InstallmentsEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the view model itself; index 5 is the meter editor and index 9
    // the list.
    super(bindingComponent, root, 1, (MeterEditView) bindings[5], (RecyclerView) bindings[9]);
    // Clears the tags the bound views carry from the layout, so later code can use their tag
    // slots, such as R.id.textWatcher.
    this.meterEdit.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.periodLabel = (TextView) bindings[1];
    this.periodLabel.setTag(null);
    this.periodRangeText = (TextView) bindings[2];
    this.periodRangeText.setTag(null);
    this.editorLayout = (LinearLayout) bindings[3];
    this.editorLayout.setTag(null);
    this.summaryText = (TextView) bindings[4];
    this.summaryText.setTag(null);
    this.cancelButton = (Button) bindings[6];
    this.cancelButton.setTag(null);
    this.saveButton = (Button) bindings[7];
    this.saveButton.setTag(null);
    this.addButton = (Button) bindings[8];
    this.addButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The ClickHandler ids match onClick's cases: 1 cancel, 2 save, 3 add.
    this.saveClickListener = new ClickHandler(this, 2);
    this.addClickListener = new ClickHandler(this, 3);
    this.cancelClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
    case 1: {
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      InstallmentEditorViewModel vm = viewModel;

      viewModelJavaLangObjectNull = (vm) != (null);
      if (viewModelJavaLangObjectNull) {

        // Cancel clears allSelected and raises property 5 by hand, which onChangeViewModel turns
        // into bit 0x2 and a visibility update that hides the editor.
        vm.allSelected = false;

        vm.notifyPropertyChanged(5);
      }
      break;
    }
    case 3: {
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      InstallmentEditorViewModel vm = viewModel;

      viewModelJavaLangObjectNull = (vm) != (null);
      if (viewModelJavaLangObjectNull) {

        vm.setAllSelected(true);
      }
      break;
    }
    case 2: {
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      InstallmentEditorViewModel vm = viewModel;

      viewModelJavaLangObjectNull = (vm) != (null);
      if (viewModelJavaLangObjectNull) {

        // Save first applies the edited amount to every selected installment, then closes the
        // editor the same way cancel does.
        for (Installment installment : vm.selectedInstallments) {
          installment.setAmountInEuro(vm.selectedTotal);
        }
        vm.allSelected = false;
        vm.notifyPropertyChanged(5);
        vm.helpSupport.addBreadcrumb("API: Friend-Profil Abschlag speichern");

        // Disposes any earlier save that is still running, so only the newest request's callbacks
        // reach the view model.
        io.reactivex.disposables.Disposable subscription = vm.disposable;
        if ((subscription != null) && !subscription.isDisposed()) {
          vm.disposable.dispose();
        }

        // Blocks until the billing period is loaded and requires one to be present, since
        // Optional.get throws NoSuchElementException on an empty Optional.
        String invoiceNumber = vm.billingRepository.getOptionalBillingPeriod(vm.contract.getContractNumber()).blockingGet().get().getInvoiceNumber();
        // Sends the plan with type UNKNOWN on the IO scheduler, then reloads the contract's
        // billing periods. The reload's result is discarded, and only completion or error reaches
        // ActionRunnable or AccountErrorConsumer, on the computation scheduler.
        vm.disposable = vm.friendsProfileRepository.updateInstallmentPlan(invoiceNumber, InstallmentPlanType.UNKNOWN, 
                vm.selectedInstallments).subscribeOn(vm.schedulerProvider.getIoScheduler()).andThen(vm.billingRepository.getBillingPeriods(vm.contract.getContractNumber())).ignoreElement().observeOn(vm.schedulerProvider.getComputationScheduler()).subscribe(new ActionRunnable(vm), new AccountErrorConsumer(vm));

        // Requires vm.view to be a SyviVoInstallmentsEditorFragment; any other view makes
        // this cast throw. The dialog is kept on the fragment.
        SyviVoInstallmentsEditorFragment fragment = (SyviVoInstallmentsEditorFragment) vm.view;
        // The progress dialog is shown at once, while the request is still running.
        DialogBuilder builder = new DialogBuilder(fragment.getContext());
        builder.setMessage(R.string.saving_data);
        (fragment.loadingDialog = builder.createProgressDialog()).show();
      }
      break;
    }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;

    // Takes and clears the pending bits under the lock, so changes flagged during this pass cause
    // another one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int selectedTotal = 0;
    java.lang.String periodRangeTextStringFormatPeriodLabelPeriodRangetoStringBillingPeriodGetDateFrom = null;
    InstallmentEditorViewModel viewModel = this.viewModel;
    int viewModelAllSelectedViewVISIBLEViewGONE = 0;
    int viewModelAllSelectedViewGONEViewVISIBLE = 0;
    // viewModel.selectedInstallments.size() > 0
    boolean viewModelSelectedInstallmentsSizeInt0 = false;
    java.lang.String summaryTextStringSelectedInstallmentsSizeInstallmentCountAlle = null;

    // Bit meaning: 0x1 a new view model or a whole-object change, 0x2 property 5, 0x4 property 17,
    // 0x8 property 18, 0x10 property 19, 0x20 a full rebind. Each part below runs when its mask
    // meets the pending bits, and 0x1 and 0x20 appear in every mask.
    if ((dirtyFlags & 0x3fL) != 0) {
      // Period range (0x21): blocks on the repository for the current billing period and formats
      // its start and end as German "MMM yy" months joined by " - ". With no period the text is
      // empty; with no view model it stays null.
      if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
        org.threeten.bp.format.DateTimeFormatter monthFormat = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMM yy", Locale.GERMANY);
        Optional<BillingPeriod> billingPeriod = viewModel.billingRepository.getOptionalBillingPeriod(viewModel.contract.getContractNumber()).blockingGet();
        if (billingPeriod.isPresent()) {
          periodRangeTextStringFormatPeriodLabelPeriodRangetoStringBillingPeriodGetDateFrom = String.format("%s - %s",
              monthFormat.format(billingPeriod.get().getDateFrom()),
              monthFormat.format(billingPeriod.get().getDateTo())
          );
        } else {
          periodRangeTextStringFormatPeriodLabelPeriodRangetoStringBillingPeriodGetDateFrom = "";
        }
      }
      // The amount (0x29) defaults to 0 without a view model, and that 0 is then written into the
      // meter editor.
      if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
        // read viewModel.selectedTotal
        selectedTotal = viewModel.selectedTotal;
      }
      // allSelected (0x23) decides visibility: true shows the editor and hides the add button,
      // false does the reverse. No view model counts as false.
      if ((dirtyFlags & 0x23L) != 0) {
        boolean viewModelAllSelected = false;
        if (viewModel != null) {
          // read viewModel.allSelected
          viewModelAllSelected = viewModel.allSelected;
        }
        if ((dirtyFlags & 0x23L) != 0) {
          if (viewModelAllSelected) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
        }

        // read viewModel.allSelected ? View.VISIBLE : View.GONE
        viewModelAllSelectedViewVISIBLEViewGONE = (viewModelAllSelected) ? (View.VISIBLE) : (View.GONE);
        // read viewModel.allSelected ? View.GONE : View.VISIBLE
        viewModelAllSelectedViewGONEViewVISIBLE = (viewModelAllSelected) ? (View.GONE) : (View.VISIBLE);
      }
      // The add button is enabled only when at least one installment is selected (0x31); with no
      // view model it is disabled.
      if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
        viewModelSelectedInstallmentsSizeInt0 = viewModel.selectedInstallments.size() > 0;
      }
      // Summary (0x25): a single selection prints its due date as a full German month and year; a
      // selection as large as installmentCount prints "alle Monate"; any other selection lists
      // months and collapses runs. Size 1 is checked first, so a lone installment reads as its
      // month. An empty selection smaller than installmentCount gives an empty string.
      if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
        org.threeten.bp.format.DateTimeFormatter monthYearFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMANY);
        org.threeten.bp.format.DateTimeFormatter shortMonthYearFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMM yy", Locale.GERMANY);
        if (viewModel.selectedInstallments.size() == 1) {
          summaryTextStringSelectedInstallmentsSizeInstallmentCountAlle = monthYearFormatter.format(viewModel.selectedInstallments.get(0).getDueDate());
        } else {
          if (viewModel.selectedInstallments.size() == viewModel.installmentCount) {
            summaryTextStringSelectedInstallmentsSizeInstallmentCountAlle = "alle Monate";
          } else {
            // consecutive months are collapsed into "from - to" ranges
            ArrayList<java.lang.CharSequence> char_sequence_parts = new ArrayList<java.lang.CharSequence>();
            // prevEndless is true while the current run has at least two consecutive months; the
            // run's last part is extended only when the run ends.
            java.lang.Boolean prevEndless = false;
            {
              Installment previous = null;
              // Runs collapse only when selectedInstallments is ordered by due date, because each
              // date is compared with the one before it.
              for (Installment inst : viewModel.selectedInstallments) {
                {
                  LocalDate date = inst.getDueDate().toLocalDate();
                  if (previous != null) {
                    LocalDate neighbourDate = previous.getDueDate().toLocalDate();
                    // Consecutive means that the previous due date plus exactly one month, by
                    // LocalDate.plusMonths, equals this one.
                    boolean endless = neighbourDate.plusMonths(1L).isEqual(date);
                    if (endless) {
                      prevEndless = true;
                    } else {
                      if (prevEndless) {
                        // A run has just broken: the last part, which holds the run's first month,
                        // gets " - " and the previous month appended.
                        char_sequence_parts.set(char_sequence_parts.size() - 1, char_sequence_parts.get(char_sequence_parts.size() - 1) + " - " + shortMonthYearFormatter.format(previous.getDueDate()));
                      }
                      char_sequence_parts.add(shortMonthYearFormatter.format(date));
                      prevEndless = false;
                    }
                  } else {
                    char_sequence_parts.add(shortMonthYearFormatter.format(date));
                  }
                  previous = inst;
                }
              }
              // Closes a run that reaches the end of the list. Example with months M1, M2, M3, M5:
              // the parts become "M1", then "M1 - M3" and "M5" when M5 breaks the run, joined as
              // "M1 - M3, M5". With only M1 and M2, this step turns "M1" into "M1 - M2".
              if (previous != null && prevEndless) {
                char_sequence_parts.set(char_sequence_parts.size() - 1, char_sequence_parts.get(char_sequence_parts.size() - 1) + " - " + shortMonthYearFormatter.format(previous.getDueDate()));
              }
              summaryTextStringSelectedInstallmentsSizeInstallmentCountAlle = TextUtils.join(", ", char_sequence_parts);
            }
          }
        }
      }
    }
    // Amount (0x29): swaps this binding's TextWatcher on the meter editor's text field and tracks
    // it in the R.id.textWatcher tag. setData runs after the old watcher is removed and before the
    // new one is added, so writing selectedTotal into the view does not run valueListener.
    if ((dirtyFlags & 0x29L) != 0) {
      MeterEditView meterEdit = this.meterEdit;
      InverseBindingListener listener = valueListener;
      TextChangeListener newWatcher = new TextChangeListener(listener);
      // read for its class initialization only
      int classInit = androidx.databinding.adapters.TextViewBindingAdapter.INTEGER;
      Object oldTag = meterEdit.getTag(R.id.textWatcher);
      meterEdit.setTag(R.id.textWatcher, newWatcher);
      TextWatcher oldWatcher = (TextWatcher) oldTag;
      if (oldWatcher != null) {
        meterEdit.editText.removeTextChangedListener(oldWatcher);
      }
      meterEdit.setData(selectedTotal);
      meterEdit.editText.addTextChangedListener(newWatcher);
    }
    // A full rebind alone sets the static label text and the three click listeners.
    if ((dirtyFlags & 0x20L) != 0) {
      TextView label = periodLabel;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(label, label.getResources().getString(R.string.installments_editor_period_range));
      cancelButton.setOnClickListener(cancelClickListener);
      saveButton.setOnClickListener(saveClickListener);
      addButton.setOnClickListener(addClickListener);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(periodRangeText, periodRangeTextStringFormatPeriodLabelPeriodRangetoStringBillingPeriodGetDateFrom);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      // setVisibilityWithTransition gets opposite values for the editor and the add button, so
      // exactly one of them shows.
      TransitionsKt.setVisibilityWithTransition(editorLayout, viewModelAllSelectedViewVISIBLEViewGONE);
      TransitionsKt.setVisibilityWithTransition(addButton, viewModelAllSelectedViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(summaryText, summaryTextStringSelectedInstallmentsSizeInstallmentCountAlle);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      addButton.setEnabled(viewModelSelectedInstallmentsSizeInt0);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 14 is accepted, and it goes to setViewModel; other ids return false.
    if (14 == variableId) {
      setViewModel((InstallmentEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(InstallmentEditorViewModel ViewModel) {
    // Registers the new view model in slot 0, replacing any earlier one, so its property changes
    // reach onChangeViewModel. Bit 0x1 then recomputes every dependent view, leaving out only the
    // static full-rebind part.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone triggers every part of executeBindings, including the label and click
      // listeners, which are set nowhere else.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeViewModel((InstallmentEditorViewModel) objectField, fieldId);
    }
    return false;
  }
  /**
   * Translates view model property ids into change bits: 0 (the whole object) to 0x1, 5 to 0x2, 17
   * to 0x4, 18 to 0x8, 19 to 0x10. Any other property is ignored and returns false.
   */
  private boolean onChangeViewModel(InstallmentEditorViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
}
