/*
 * Builds the invoice and installment screen for the active contract from scratch each time the
 * fragment starts. onStart reads the contract, its billing periods and its billing data, then
 * empties the container and appends sections: latest invoice, invoice list, installment details,
 * and optionally a self-pay/direct-debit prompt and an installment list. Installment check data
 * comes from the arguments in onCreate and decides whether the installment row offers an adjust
 * link and whether the bad-payer text is shown. onActivityResult handles results of the dialogs
 * and screens opened from here. It may trigger the parent's showError, schedule a follow-up check,
 * or open the meter-reading or installment flow.
 */
package de.zalnolor.incontrol.application.invoices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.Nullable;

import app.storage.TaggedWrapper;
import app.repository2.BillingDataRepository;
import app.repository2.InstallmentFilter;
import app.databinding.InstallmentSuspensionBinding;
import app.contracts2.Contract;
import app.meterreading.DateFormats;
import args.NewMeterReadingArgs;
import app.cysario.TrackingService;
import nba.meterreading.DelayedActionScheduler;
import nba.meterreading.ValuesCallback;
import installments.InstallmentPredicates;
import app.invoices.BillingPeriodClickListener;
import app.invoices.DelegatingClickListener;
import app.invoices.InvoiceCallbacks;
import app.invoices.InvoiceClickListener;
import app.links.UrlGenerator;
import logging.Logger;
import mapping.ContractItemMapper;
import mapping.Predicates;
import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;
import preferences.PaintFactory;
import reducers.DoubleOperators;
import app.repository.BillingRepository;
import sectionbuilder.AnalyticsRequest;
import app.meterreading2.ContractSectionItem;
import sections.LinkableTextClickHandler;
import app.invoices.InstallmentSorter;
import app.storage.dao.StorageAdapter;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.menu.BadgeType;
import de.zalnolor.incontrol.application.settings.SettingsBaseFragment;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common_ui.views.installmentsuspension.ErrorInfoCard;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.ThemeAttributes;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.Collection;
import java.util.Optional;

import java.io.Serializable;
import java.util.Locale;
import java.util.Set;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Implements ValuesCallback so that onValues can show the confirmation dialog after an installment
 * was saved.
 */
public class InvoiceAndInstallmentFragment extends SettingsBaseFragment implements ValuesCallback {

    public static final int defaultCode = 0;
    /**
     * Request code for the installment screen opened from the meter-reading dialog result; a
     * RESULT_OK return makes onActivityResult schedule a check via errorChecker.
     */
    private static final int installmentCode = 40000;
    /**
     * Request code of the dialog opened in onValues; whatever it returns, onActivityResult
     * forwards to the parent's showError.
     */
    private static final int valuesCode = 40001;

    /**
     * Collaborators are public fields assigned from outside; onStart, onActivityResult and the
     * section builders dereference them without null checks, so all must be set before the
     * fragment starts.
     */
    public TaggedWrapper tracking;
    public PaintFactory invoiceStore;
    public PaintFactory invoiceSettings;
    public StorageAdapter newInvoiceBadge;
    public BillingRepository billingPeriods;
    public BillingDataRepository billingDataRepository;
    public StorageAdapter suspensionChecker;
    public AppNavigator navigator;
    public FlowNavigator dialogs;
    public DataInteractor userDataManager;
    public DelayedActionScheduler errorChecker;
    public UrlGenerator paymentInfo;

    /**
     * Read from the arguments in onCreate and may stay null. While it is null, the customer counts
     * as not a bad payer and addInstallmentRow shows a plain row without the adjust link.
     */
    public InstallmentCheckData installmentCheckData;

    /**
     * Opens a simple dialog whose message template receives the three values in the order passed.
     * It uses valuesCode so the result returns through onActivityResult.
     */
    @Override
    public void onValues(String temperature, String temperatureTarget, String energyPrice) {

        dialogs.openSimple(this,
                getString(R.string.installment_saved_dialog_title),
                String.format(
                        getString(R.string.installment_saved_dialog_message_template),
                        temperature,
                        temperatureTarget,
                        energyPrice),
                valuesCode);
    }

    /**
     * Runs on every start and rebuilds all views. It ends by tracking the shown event even when
     * there is no active contract and the container stays empty.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Stays false without an active contract, so all delivery-dependent rows and sections are
        // skipped.
        boolean inDelivery = false;
        @Nullable Contract c = userDataManager.getActiveContract();

        BillingRepository periods = billingPeriods;
        BillingDataRepository billingDataRetriever = billingDataRepository;
        StorageAdapter checker = suspensionChecker;
        // False whenever no check data was passed, regardless of the customer.
        boolean customerIsBadPayer = installmentCheckData != null && installmentCheckData.isCustomerIsBadPayer();

        PaintFactory store = invoiceStore;

        // billing data holen, wenn vorhanden
        boolean isInstallmentSuspensionApproved = false;
        String contractNumber = null;
        boolean isNotAnymoreInDelivery = false;
        // Left null when there is no contract; it is only read inside the contract branch, where
        // it has been assigned.
        Optional<BillingPeriod> currentPeriod = null;
        double outstandingInstallments = 0D;

        if (c != null) {
            // Suspension, delivery and period data are gathered first because both the invoice
            // section and the installment section below depend on them.
            isInstallmentSuspensionApproved = checker.isSuspensionOver(c);
            contractNumber = c.getContractNumber();
            inDelivery = c.isInDelivery();
            isNotAnymoreInDelivery = c.isNotAnymoreInDelivery();
            currentPeriod = periods.findCurrentBillingPeriod(contractNumber);
            @Nullable BillingData data = billingDataRetriever.getBillingData(contractNumber);
            if (data != null) {
                // Sums the amounts of all billing-data items passing isInstallment. For example,
                // amounts 50.0 and 30.0 reduce to 80.0. With no matching items the reduce result
                // is empty and the total stays 0, which later hides the outstanding-amount row.
                Optional outstanding = data.getInstallments().stream()
                        .filter(Predicates.isInstallment)
                        .map(ContractItemMapper.toAmount)
                        .reduce(DoubleOperators.SUM);
                if (outstanding.isPresent()) {
                    // The stream is raw, so the reduced value needs a cast back to Double.
                    outstandingInstallments = (Double) outstanding.get();
                }
            }

        }

        // create fragment content
        container.removeAllViews();

        // Without an active contract, no section is added at all.
        if (c != null) {

            // The latest-invoice section is omitted once the contract is flagged as no longer in
            // delivery, but the invoice list below can still appear.
            if (!isNotAnymoreInDelivery) {
                Optional<BillingPeriod> latestPeriod = periods.findBillingPeriod(contractNumber);

                createLatestInvoiceSection(latestPeriod, currentPeriod, contractNumber, inDelivery);
            }


            // add an InvoiceListSection if the invoice lookup returned a result object
            if (periods.findBillingPeriod(contractNumber) != null) {
                // The list section depends only on the lookup result not being a null reference;
                // an empty Optional still passes this check.
                createInvoiceListSection(contractNumber);
            }

            // installment is the current one from billing data, while shownInstallment is what the
            // section displays. The two differ only when the upcoming-installment fallback
            // applies.
            Installment installment = null;
            Installment shownInstallment = null;

            @Nullable BillingData data = billingDataRetriever.getBillingData(contractNumber);
            if (data != null) {
                // Takes the first item matching CURRENT; with no billing data, installment stays
                // null.
                installment = data.getInstallments().stream()
                        .filter(InstallmentPredicates.CURRENT)
                        .findFirst()
                        .orElse(null);
            }
            String paymentType = c.getPaymentType();
            // Read once here and used only for the suspension info card when the suspension flag
            // is also set.
            Optional<?> installmentSuspensionApprovedUntil = c.getInstallmentSuspensionEndDate();

            // query next installment only if current is not available
            if (installment == null && inDelivery) {

                // Fallback runs only when there is no current installment and the contract is in
                // delivery. Among UPCOMING items it takes the maximum under dueDateAsc, then keeps
                // that item only if it also passes LATEST. When not in delivery and no current
                // installment exists, shownInstallment remains null.
                BillingData latest = billingDataRetriever.getBillingData(contractNumber);
                if (latest != null) {
                    shownInstallment = (Installment) latest.getInstallments().stream()
                            .filter(InstallmentPredicates.UPCOMING)
                            .max(InstallmentSorter.dueDateAsc)
                            .filter(InstallmentPredicates.LATEST)
                            .orElse(null);
                }

            } else {
                // if there is a current installment, it is shown instead of a predicted installment.
                shownInstallment = installment;
            }

            // query installment for dialog "changed installment amount"
            Installment installmentForDialog = null;
            // Looks for a billing-data item matching the current installment's amount and due date
            // through InstallmentFilter. A match supplies the new-amount and new-date rows further
            // down.
            if (installment != null) {
                double installmentFromVg = installment.getAmountInEuro();
                LocalDateTime acceptedInstallmentDateVg = installment.getDueDate();

                BillingData firstTry = billingDataRetriever.getBillingData(contractNumber);
                if (firstTry != null) {
                    installmentForDialog = (Installment) firstTry.getInstallments().stream()
                            .filter(new InstallmentFilter(installmentFromVg, acceptedInstallmentDateVg))
                            .findFirst()
                            .orElse(null);
                }
            }

            // create view for installment section
            AnalyticsRequest installmentSectionBuilder = new AnalyticsRequest(getActivity());

            // The section gets the installment icon in every case; only its rows depend on
            // delivery and payer state.
            installmentSectionBuilder.setIcon(R.drawable.icon_installment);

            String sectionTitle = getString(R.string.section_title_current_installment);

            // The hint is set only for contracts no longer in delivery; otherwise the title has no
            // hint.
            String sectionHint = null;
            if (isNotAnymoreInDelivery) {
                sectionHint = getString(R.string.installment_hint_not_in_delivery_anymore);
            }
            installmentSectionBuilder.setTitle(sectionTitle, sectionHint);

            View installmentSectionView;
            // do not show the rows when user is not in delivery
            if (!inDelivery) {
                // Outside delivery the section shows just icon, title and optional hint, with no
                // installment rows.
                installmentSectionView = installmentSectionBuilder.build();
            } else {

                // show hint for active pause payment
                if (isInstallmentSuspensionApproved && installmentSuspensionApprovedUntil.isPresent()) {
                    // The info card appears only when the suspension is approved and an end date
                    // exists. The end date is inserted into the body template from the Optional's
                    // content.
                    String errorTitle = getString(R.string.info_title_installment_suspension);
                    String errorBody = String.format(getString(R.string.info_body_installment_suspension), installmentSuspensionApprovedUntil.get());
                    ErrorInfoCard errorCard = installmentSectionBuilder.binding.errorCard;
                    errorCard.setTitle(errorTitle);
                    errorCard.setBody(errorBody);
                    errorCard.setVisibility(View.VISIBLE);
                }

                // Shows the amount of the current installment, or else the upcoming one. When
                // neither exists, the else branch passes null, which addInstallmentRow renders as
                // "-".
                if (shownInstallment != null) {
                    double terminBetrag = shownInstallment.getAmountInEuro();
                    addInstallmentRow(installmentSectionBuilder, terminBetrag, customerIsBadPayer);

                    // The next-payment row is hidden while a suspension is approved. Its label
                    // depends on whether the payment type equals "Bankeinzug" exactly; any other
                    // value, including null, gets the self-payment label.
                    if (!isInstallmentSuspensionApproved) {
                        LocalDateTime zahlungsDatum = shownInstallment.getDueDate();
                        String paymentTypeString = "Bankeinzug".equals(paymentType) ? getString(R.string.next_payment) : getString(R.string.next_self_payment);
                        // A missing due date shows the unknown-date text instead of a formatted
                        // date.
                        String nextPaymentDate = zahlungsDatum != null ? DateFormats.format(zahlungsDatum) : getString(R.string.date_unknown);
                        ContractSectionItem item = new ContractSectionItem(paymentTypeString, nextPaymentDate, null);
                        installmentSectionBuilder.addRow(item);
                    }
                } else {
                    // case: no installment available
                    addInstallmentRow(installmentSectionBuilder, null, customerIsBadPayer);
                }

                // The new-amount and new-date rows need a match from the InstallmentFilter lookup,
                // and they are suppressed during an approved suspension.
                if (installmentForDialog != null && !isInstallmentSuspensionApproved) {
                    double nextAmount = installmentForDialog.getAmountInEuro();
                    LocalDateTime nextDate = installmentForDialog.getDueDate();

                    ContractSectionItem item = new ContractSectionItem(getString(R.string.installment_new), formatEuro(nextAmount), null);
                    installmentSectionBuilder.addRow(item);

                    item = new ContractSectionItem(getString(R.string.changed_installment_date_label), DateFormats.format(nextDate), null);
                    installmentSectionBuilder.addRow(item);
                }

                // For bad payers the payment-type, outstanding-amount and direct-debit rows are
                // replaced by a text view whose phone number is a clickable link.
                if (customerIsBadPayer) {
                    String badPayerText = getString(R.string.badPayerText);
                    String badPayerPhoneNumber = getString(R.string.bad_payer_phone_number_formatted);
                    InvoiceClickListener phoneListener = new InvoiceClickListener(this, 4);
                    int theme = ThemeAttributes.getCopyTextStyle(installmentSectionBuilder.context);
                    int padding = installmentSectionBuilder.getSidePadding();
                    // Wraps the builder's context in the copy-text theme so the view picks up that
                    // style on creation.
                    LinkableTextView badPayerView = new LinkableTextView(new ContextThemeWrapper(installmentSectionBuilder.context, theme), null, 0);
                    Context context = badPayerView.getContext();
                    // No start padding; side padding on top and right, and a half margin at the
                    // bottom.
                    badPayerView.setPadding(0, padding, padding, (int) context.getResources().getDimension(R.dimen.half_margin));
                    badPayerView.setLinkColor(installmentSectionBuilder.getColor(R.color.link_text_color));
                    badPayerView.setText(badPayerText);
                    badPayerView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    // The handler receives the full text, the phone number and the phone click
                    // listener. It is attached as the link for the number substring.
                    LinkableTextClickHandler clickHandler = new LinkableTextClickHandler(badPayerView, installmentSectionBuilder, padding, badPayerText, 5, badPayerPhoneNumber, phoneListener);
                    badPayerView.addLink(badPayerPhoneNumber, clickHandler);
                    installmentSectionBuilder.addView(badPayerView);
                } else {
                    // The payment-type row appears only when the contract reports a payment type.
                    if (paymentType != null) {
                        ContractSectionItem item = new ContractSectionItem(getString(R.string.mode_of_payment), paymentType, null);
                        installmentSectionBuilder.addRow(item);
                    }

                    // Shown only for a positive total. For example, a sum of 80.0 renders via
                    // formatEuro as "80 €".
                    if (outstandingInstallments > 0) {
                        String formatted = formatEuro(outstandingInstallments);
                        ContractSectionItem item = new ContractSectionItem(getString(R.string.outstanding_installment_amount), formatted, null);
                        installmentSectionBuilder.addRow(item);
                    }

                    // The direct-debit link is added only for payment type "Bankeinzug".
                    if ("Bankeinzug".equals(paymentType)) {
                        installmentSectionBuilder.addButton(getString(R.string.link_label_direct_debit), R.color.link_text_color, new InvoiceClickListener(this, 5));
                    }
                }

                installmentSectionView = installmentSectionBuilder.build();
            }
            // The installment section sits after the invoice sections because views are appended
            // in build order.
            container.addView(installmentSectionView);

            // The payment type is read from the contract again here. The section appears only in
            // delivery, for non-bad-payers whose payment type equals "Überweisung".
            if (inDelivery && !customerIsBadPayer && "Überweisung".equals(c.getPaymentType())) {
                createDirectDebitWithCurrentPaymentMethodSection();
            }
            // The installment list section needs delivery, no approved suspension, and a contract
            // number that the invoice store does not exclude.
            if (inDelivery && !isInstallmentSuspensionApproved && !store.isExcluded(contractNumber)) {
                createInstallmentsListSection();
            }
        }

        ((TrackingService) tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_shown);
    }

    /**
     * Adds a divider, a title and a footer action built from InvoiceClickListener with mode 2; the
     * contract number is not consulted here.
     */
    private void createInvoiceListSection(String contractNumber) {
        AnalyticsRequest invoiceListSectionBuilder = new AnalyticsRequest(getActivity());

        invoiceListSectionBuilder.addDivider();
        invoiceListSectionBuilder.setTitleRes(R.string.section_title_invoices_list, null);
        invoiceListSectionBuilder.setFooterAction(new InvoiceClickListener(this, 2));

        container.addView(invoiceListSectionBuilder.build());
    }

    /**
     * Same structure as the invoice list section, but the footer action uses InvoiceClickListener
     * mode 0.
     */
    private void createInstallmentsListSection() {
        AnalyticsRequest sectionBuilder = new AnalyticsRequest(getActivity());

        sectionBuilder.addDivider();
        sectionBuilder.setTitleRes(R.string.section_title_installments_list, null);
        sectionBuilder.setFooterAction(new InvoiceClickListener(this, 0));

        container.addView(sectionBuilder.build());
    }

    /**
     * Here the title comes before the divider. A note and a button using InvoiceClickListener mode
     * 1 follow.
     */
    private void createDirectDebitWithCurrentPaymentMethodSection() {

        AnalyticsRequest sectionBuilder = new AnalyticsRequest(getActivity());

        sectionBuilder.setTitleRes(R.string.bank_direct_debit_settings_entry_title, null);
        sectionBuilder.addDivider();
        sectionBuilder.addNote(getString(R.string.bank_direct_debit_settings_entry_text), 0, R.dimen.default_margin, R.dimen.half_margin);
        sectionBuilder.addButton(getString(R.string.bank_direct_debit_settings_text_self_pay), R.color.link_text_color,  new InvoiceClickListener(this, 1));

        container.addView(sectionBuilder.build());
    }

    /**
     * Formats with the German locale, no decimals and no grouping. For example, 1234.0 gives "1234
     * €" and 49.5 rounds half-up to "50 €".
     */
    public final String formatEuro(double value) {
        return String.format(Locale.GERMAN, "%.0f €", value);
    }


    /**
     * A null amount shows "-". The row becomes a link with the adjust-installment action only when
     * check data exists and the customer is not a bad payer; otherwise it is a plain row.
     */
    public final void addInstallmentRow(AnalyticsRequest sectionBuilder, @Nullable Double amount, boolean customerIsBadPayer) {

        String installmentValueString = "-";
        if (amount != null) {
            installmentValueString = formatEuro(amount);
        }

        // show the adjust rates label only if customer is not a bad payer and installmentCheckData is present
        if (installmentCheckData != null && !customerIsBadPayer) {
            ContractSectionItem item = new ContractSectionItem(getString(R.string.item_key_selected_installment), installmentValueString, null);
            sectionBuilder.addLink(item, getString(R.string.link_label_adjust_installment), R.color.link_text_color, new DelegatingClickListener(this, installmentCheckData));
        } else {
            ContractSectionItem item = new ContractSectionItem(getString(R.string.item_key_selected_installment), installmentValueString, null);
            sectionBuilder.addRow(item);
        }
    }

    /**
     * latestPeriod selects between the full invoice layout and the fallback layout. currentPeriod
     * supplies only the next or estimated bill date.
     */
    private void createLatestInvoiceSection(Optional<BillingPeriod> latestPeriod, Optional<BillingPeriod> currentPeriod, String contractNumber, boolean inDelivery) {

        // Unboxed in the if below, so the setting must yield a non-null Boolean.
        Boolean pdfEnabled = invoiceSettings.getPdfEnabled();

        AnalyticsRequest invoiceSectionBuilder = new AnalyticsRequest(getActivity());

        invoiceSectionBuilder.setIcon(R.drawable.icon_invoice);

        // mark this invoice as read
        BadgeType badge = BadgeType.DISABLED;
        // Opening this section clears the new-invoice marker. The contract is removed from the
        // stored key set, which is saved back, and the badge shows WARNING for this build only. On
        // the next start the entry is gone and the badge is DISABLED.
        if (newInvoiceBadge.hasEntry(contractNumber)) {
            paint.PaintFactory badgeStore = (paint.PaintFactory) newInvoiceBadge.store;
            Set newInvoiceContracts = badgeStore.getKeys();
            newInvoiceContracts.remove(contractNumber);
            badgeStore.sharedPreference.savePreference(SharedPreference.NEW_INVOICE_RECEIVED, newInvoiceContracts);
            badge = BadgeType.WARNING;
        }
        invoiceSectionBuilder.setBadge(badge);


        String period;
        String invoiceDate;
        String dateFallBack = getString(R.string.date_unknown);
        String nextBillDate;

        // The current period's end date becomes the next bill date; without a current period the
        // unknown-date text is used.
        if (currentPeriod.isPresent()) {
            nextBillDate = DateFormats.format(currentPeriod.get().getDateTo());
        } else {
            nextBillDate = dateFallBack;
        }

        // create section depending on availability of most recent invoice. In case it is not available, fall back to current billing period.
        if (latestPeriod.isPresent()) {
            // The invoice date Optional is read with get(), so a latest period passed here must
            // carry an invoice date.
            invoiceDate = DateFormats.format(latestPeriod.get().getInvoiceDate().get().atStartOfDay());
            String periodTemplate = getString(R.string.template_period);
            // The period text fills the template with the start and end month-year of the latest
            // period.
            period = String.format(periodTemplate,
                    DateFormats.monthYearFormatter.format(latestPeriod.get().getDateFrom()),
                    DateFormats.monthYearFormatter.format(latestPeriod.get().getDateTo()));

            String sectionTitle = getString(R.string.section_title_latest_invoice, invoiceDate);
            invoiceSectionBuilder.setTitle(sectionTitle, null);

            // add pdf link section, if there is a docid
            if (latestPeriod.get().getDocumentId() != null && !latestPeriod.get().getDocumentId().isEmpty()) {
                // The PDF link is built only when the document id is non-null and non-empty. The
                // open-invoice event is sent here while building, once per start with a document
                // id.
                ContractSectionItem item = new ContractSectionItem(getString(R.string.item_key_billing_period), period, null);

                String linkTitle = getString(R.string.link_label_show_invoice_pdf);
                BillingPeriod latestInvoiceEntry = latestPeriod.get();
                ((TrackingService) tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_openInvoice_tap);

                // The listener mode depends on the PDF setting: 0 when enabled, 1 otherwise.
                if (pdfEnabled) {
                    BillingPeriodClickListener clickListener = new BillingPeriodClickListener(this, latestInvoiceEntry, 0);
                    invoiceSectionBuilder.addLink(item, linkTitle, R.color.link_text_color, clickListener);
                } else {
                    BillingPeriodClickListener clickListener = new BillingPeriodClickListener(this, latestInvoiceEntry, 1);
                    invoiceSectionBuilder.addLink(item, linkTitle, R.color.link_text_color, clickListener);
                }

            }

            // The next bill date is shown only in delivery; otherwise "-".
            ContractSectionItem item = new ContractSectionItem(getString(R.string.next_bill), inDelivery ? nextBillDate : "-", null);
            invoiceSectionBuilder.addRow(item);

            InvoiceClickListener clickListener = new InvoiceClickListener(this, 3);
            // The explanation row has no value and only carries the link to InvoiceClickListener
            // mode 3.
            invoiceSectionBuilder.addLink(new ContractSectionItem(getString(R.string.item_key_invoice_explanation), null, null), getString(R.string.link_label_invoice_explanation), R.color.link_text_color, clickListener);


        } else {
            // Without a latest invoice, the section shows a hint and the estimated invoice date,
            // again "-" outside delivery.
            invoiceSectionBuilder.setTitle(getString(R.string.section_title_latest_invoice_fallback), null);
            invoiceSectionBuilder.addNote(getString(R.string.no_invoices_present_hint), 0, R.dimen.default_margin, R.dimen.half_margin);

            ContractSectionItem item = new ContractSectionItem(getString(R.string.item_key_estimated_date_of_invoice), inDelivery ? nextBillDate : "-", null);
            invoiceSectionBuilder.addRow(item);
        }

        container.addView(invoiceSectionBuilder.build());
    }

    /**
     * Results are dispatched by request code. Several branches call showError on the parent, but
     * only when the parent implements InvoiceCallbacks; otherwise the result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 10003 and valuesCode react alike, ignoring resultCode. In
            // InvoiceMenuEntryFragment, showError reloads the installment check.
            case 10003:
                if (getParentFragment() instanceof InvoiceCallbacks) {
                    ((InvoiceCallbacks) getParentFragment()).showError();
                }
                break;
            // After a successful installment screen, a failed schedule attempt falls back to the
            // parent's showError.
            case installmentCode:
                if (resultCode == Activity.RESULT_OK) {
                    if (!errorChecker.schedule(this, getResources()) && getParentFragment() instanceof InvoiceCallbacks) {
                            ((InvoiceCallbacks) getParentFragment()).showError();
                    }
                }
                break;
            case valuesCode:
                if (getParentFragment() instanceof InvoiceCallbacks) {
                    ((InvoiceCallbacks) getParentFragment()).showError();
                }
                break;
            // For code 10012, result 10001 opens meter-reading entry if user data is cached and
            // otherwise logs an error. Result 10002 tracks the dismissal and then opens the
            // installment screen with installmentCode, but only when check data exists.
            case 10012:
                if (resultCode == 10001) {
                    if (userDataManager.isDataCached()) {
                        ((TrackingService) tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_addMeterReadingModal_tap);
                        navigator.openItemDetail(requireActivity(), NewMeterReadingArgs.INSTANCE);
                    } else {

                        Logger.logError(new IllegalStateException("Cannot proceed as there is no active contract"));
                    }
                }
            if (resultCode == 10002) {
                ((TrackingService) tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_addMeterReadingModal_dismissed);
                if (installmentCheckData != null) {
                    navigator.openInstallmentForResult(this, installmentCheckData, installmentCode);
                }
            }
                break;
        }
    }

    /**
     * Uses the same argument key that InvoiceMenuEntryFragment writes. With missing arguments or
     * key, the field keeps its previous value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable data = args.getSerializable("args.installmentcheckdata");
            if (data != null) {
                installmentCheckData = (InstallmentCheckData) data;
            }
        }
    }

    /**
     * Returns an empty string, not null, when there is no active contract. The active contract is
     * fetched twice.
     */
    public final @Nullable String getContractNumber2() {
        String contractNumber = "";
        if (userDataManager.getActiveContract() != null) {
            contractNumber = userDataManager.getActiveContract().getContractNumber();
        }
        return contractNumber;
    }
}
