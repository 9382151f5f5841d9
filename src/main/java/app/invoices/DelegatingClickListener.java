/*
 * Routes clicks from six unrelated screens through one listener, where each constructor fixes a
 * kind from 0 to 5 together with a target and a payload of matching types. onClick tests the kind
 * and casts both fields back, so only that pairing keeps the casts valid. Kind 0 starts the
 * installment change flow, 1 updates the menu header, 2 selects a drawer item, 3 confirms logout,
 * 4 stores a counter type and 5 toggles an installment's selection.
 */
package app.invoices;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.invoices.InvoiceAndInstallmentFragment;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.menu.MenuHeaderItem;
import de.zalnolor.incontrol.application.menu.MenuHeaderView;
import de.zalnolor.incontrol.application.menu.NavigationDrawerFragment;
import de.zalnolor.incontrol.application.settings.CounterType;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.Collections;
import java.util.Objects;

import typechooser.AnalyticsRequest;
import app.countertype.CounterTypeListener;
import app.login.actions.DismissDialogListener;
import app.login.actions.RoutedDialogClickListener;
import app.repository.UserSettingsRepository;
import app.cysario.TrackingService;
import app.util.InstallmentAdapter;
import app.util.InstallmentEditorViewModel;

public final class DelegatingClickListener implements View.OnClickListener {

    /**
     * Depending on kind, this is the second object of the click: check data, a wrapped listener, a
     * menu item, an activity, a counter type or an installment.
     */
    public final Object payload;

    public final Object target;

    /**
     * Fixed by the constructor used; any value other than 0 to 4 is handled as the installment
     * toggle of kind 5.
     */
    public final int kind;

    /**
     * Kind 0 is the installment change tap on the invoice screen, and its check data decides which
     * dialog or screen opens.
     */
    public DelegatingClickListener(InvoiceAndInstallmentFragment invoiceAndInstallmentFragment, InstallmentCheckData installmentCheckData) {
        this.kind = 0;
        this.target = invoiceAndInstallmentFragment;
        this.payload = installmentCheckData;
    }

    public DelegatingClickListener(MenuHeaderView menuHeaderView, View.OnClickListener onClickListener) {
        this.kind = 1;
        this.target = menuHeaderView;
        this.payload = onClickListener;
    }

    public DelegatingClickListener(NavigationDrawerFragment navigationDrawerFragment, MenuContract.MenuView.MenuItem menuItem) {
        this.kind = 2;
        this.target = navigationDrawerFragment;
        this.payload = menuItem;
    }

    public DelegatingClickListener(SettingsFragment settingsFragment, Activity activity) {
        this.kind = 3;
        this.target = settingsFragment;
        this.payload = activity;
    }

    public DelegatingClickListener(CounterTypeChooserFragment counterTypeChooserFragment,
                                   CounterType counterType) {
        this.kind = 4;
        this.target = counterTypeChooserFragment;
        this.payload = counterType;
    }

    public DelegatingClickListener(InstallmentAdapter.InstallmentViewHolder installmentViewHolder, Installment installment) {
        this.kind = 5;
        this.target = installmentViewHolder;
        this.payload = installment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Shared scratch value that serves as the child index in kind 1 and the reselect flag
            // in kind 2; the other kinds ignore it.
            int i = 0;
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            InstallmentAdapter.InstallmentViewHolder installmentViewHolder = (InstallmentAdapter.InstallmentViewHolder) this.target;
                            Installment installment = (Installment) this.payload;
                            // The checkbox still shows the state from before this tap. An
                            // unchecked box means the installment is being selected, and a checked
                            // one means it is being deselected.
                            if (!installmentViewHolder.checkBox.isChecked()) {
                                InstallmentEditorViewModel installmentEditorViewModel = (InstallmentEditorViewModel) installmentViewHolder.adapter.listener;
                                installmentEditorViewModel.selectedInstallments.add(installment);
                                // List.add appends the new installment at the end, so the
                                // selection is re-sorted by due date, earliest first, after every
                                // add.
                                Collections.sort(installmentEditorViewModel.selectedInstallments, InstallmentSorter.dueDateAsc);
                                // Both bound properties, 19 and 17, are announced on add and on
                                // remove, so views bound to either one refresh.
                                installmentEditorViewModel.notifyPropertyChanged(19);
                                installmentEditorViewModel.notifyPropertyChanged(17);
                            } else {
                                InstallmentEditorViewModel installmentEditorViewModel = (InstallmentEditorViewModel) installmentViewHolder.adapter.listener;
                                installmentEditorViewModel.selectedInstallments.remove(installment);
                                installmentEditorViewModel.notifyPropertyChanged(19);
                                installmentEditorViewModel.notifyPropertyChanged(17);
                            }
                            // The box flips only after the model has changed, so an unchecked row
                            // ends up added and shown checked.
                            CheckBox checkBox = installmentViewHolder.checkBox;
                            checkBox.setChecked(!checkBox.isChecked());
                            return;
                        }
                        CounterTypeChooserFragment counterTypeChooserFragment = (CounterTypeChooserFragment) this.target;
                        CounterType counterType = (CounterType) this.payload;
                        AnalyticsRequest typesPresenter = counterTypeChooserFragment.typesPresenter;
                        Objects.requireNonNull(typesPresenter);
                        // Any counter type other than DIGITAL also stores FALSE through
                        // setDisplayName for the contract; DIGITAL leaves that value untouched.
                        if (counterType != CounterType.DIGITAL) {
                            typesPresenter.repository.setDisplayName(typesPresenter.contractNumber, Boolean.FALSE).subscribe();
                        }
                        // The key is widened to long and stored, and then the flag is set to TRUE.
                        // Each subscribe discards its result, so the listener is called whatever
                        // the writes return.
                        typesPresenter.repository.setSecondaryNumber(typesPresenter.contractNumber, (long) counterType.getKey()).subscribe();
                        typesPresenter.repository.setFlagForUser(typesPresenter.contractNumber, Boolean.TRUE).subscribe();
                        ((CounterTypeListener) typesPresenter.listener).onCounterTypeSelected(counterType);
                        return;
                    }
                    SettingsFragment settingsFragment = (SettingsFragment) this.target;
                    Activity activity = (Activity) this.payload;
                    int settingsIndex = SettingsFragment.DEFAULT_INDEX;
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    dialogBuilder.title = settingsFragment.getString(R.string.settings_logout);
                    dialogBuilder.message = settingsFragment.getString(R.string.settings_logout_alert);
                    // Only the OK button proceeds, through a listener given both the fragment and
                    // the activity; cancel just dismisses the dialog.
                    dialogBuilder.setPositiveButton(R.string.button_label_ok, new RoutedDialogClickListener(settingsFragment, activity));
                    dialogBuilder.setNegativeButton(R.string.button_label_cancel, DismissDialogListener.SETTINGS_DISMISS);
                    dialogBuilder.create().show();
                    return;
                }
                NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment) this.target;
                MenuContract.MenuView.MenuItem menuItem = (MenuContract.MenuView.MenuItem) this.payload;
                // Tapping the item that is already selected sets the flag to 1, so selectItem is
                // told this is a reselection.
                if (menuItem.getId() == navigationDrawerFragment.selectedItemId) {
                    i = 1;
                }
                navigationDrawerFragment.presenter.selectItem(menuItem, i != 0);
                MenuHeaderView menuHeaderView = navigationDrawerFragment.headerView;
                if (menuHeaderView != null) {
                    menuHeaderView.collapse();
                    navigationDrawerFragment.presenter.refresh();
                }
                return;
            }
            MenuHeaderView menuHeaderView = (MenuHeaderView) this.target;
            View.OnClickListener onClickListener = (View.OnClickListener) this.payload;
            int defaultHeight = MenuHeaderView.DEFAULT_BADGE_INDEX;
            Objects.requireNonNull(menuHeaderView);
            // The clicked view's tag must be a non-null String; another type throws
            // ClassCastException, and null throws NullPointerException at equals.
            String str = (String) view.getTag();
            // A click on the dummy entry for unsupported contracts leaves the checked state and
            // the expansion as they were, but it is still forwarded below.
            if (!str.equals("DummyContractNumberForNotSupportedContracts")) {
                while (true) {
                    if (i >= menuHeaderView.itemContainer.getChildCount()) {
                        break;
                    }
                    View childAt = menuHeaderView.itemContainer.getChildAt(i);
                    if (childAt instanceof MenuHeaderItem) {
                        MenuHeaderItem item = (MenuHeaderItem) childAt;
                        // With tags A, B and C and B clicked, B is checked and A and C are
                        // unchecked; children that are not MenuHeaderItem are skipped.
                        item.setChecked(str.equals(childAt.getTag()));
                    }
                    i++;
                }
                menuHeaderView.collapse();
            }
            // The wrapped listener runs for every tag, after the header has updated.
            onClickListener.onClick(view);
            return;
        }
        InvoiceAndInstallmentFragment invoiceAndInstallmentFragment = (InvoiceAndInstallmentFragment) this.target;
        InstallmentCheckData installmentCheckData = (InstallmentCheckData) this.payload;
        ((TrackingService) invoiceAndInstallmentFragment.tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_changeInstallment_tap);
        // Order matters here: a paused consultation shows the paused notice even when a meter
        // reading update would also be advisable.
        if (!installmentCheckData.isInstallmentConsultationPossible()) {
            invoiceAndInstallmentFragment.dialogs.openTutorial(invoiceAndInstallmentFragment.requireActivity(), invoiceAndInstallmentFragment.getString(R.string.dialog_title_installment_paused), invoiceAndInstallmentFragment.getString(R.string.dialog_message_installment_paused));
        } else if (installmentCheckData.isMeterReadingsUpdateAdvisable()) {
            // Offers a meter reading update with two buttons, and the dialog's result comes back
            // under request code 10012.
            invoiceAndInstallmentFragment.dialogs.openAddress(invoiceAndInstallmentFragment, invoiceAndInstallmentFragment.getString(R.string.dialog_title_meter_readings_update_advisable), invoiceAndInstallmentFragment.getString(R.string.dialog_message_meter_readings_update_advisable), invoiceAndInstallmentFragment.getString(R.string.primary_button_label_meter_readings_update_advisable), invoiceAndInstallmentFragment.getString(R.string.secondary_button_label_meter_readings_update_advisable), 10012);
        } else {
            // The installment screen opens only when neither dialog applies, and its result comes
            // back under request code 40000.
            invoiceAndInstallmentFragment.navigator.openInstallmentForResult(invoiceAndInstallmentFragment, installmentCheckData, 40000);
        }
    }
}
