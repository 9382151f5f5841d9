/*
 * Handles taps on the invoice screen's buttons, with the kind choosing the action. Kind 0 tracks a
 * tap and asks the parent for monthly payments, and 2 asks the parent for support. Kind 3 tracks a
 * tap and opens the invoice explanation URL, and 4 opens the dialer. Kind 1 and any kind above 4
 * both open the bank details edit URL through the parent. The parent calls need the parent
 * fragment to implement InvoiceCallbacks.
 */
package app.invoices;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.invoices.InvoiceAndInstallmentFragment;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import java.util.Objects;

import app.cysario.TrackingService;

public final class InvoiceClickListener implements View.OnClickListener {

    public final InvoiceAndInstallmentFragment fragment;

    public final int kind;

    public InvoiceClickListener(InvoiceAndInstallmentFragment invoiceAndInstallmentFragment,
                                int i) {
        this.kind = i;
        this.fragment = invoiceAndInstallmentFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            InvoiceAndInstallmentFragment invoiceFragment =
                                    this.fragment;
                            int i = InvoiceAndInstallmentFragment.defaultCode;
                            // Without a parent fragment nothing happens; otherwise the URL is
                            // built from the contract number and handed to the parent as a Uri.
                            if (invoiceFragment.getParentFragment() != null) {
                                String url = invoiceFragment.paymentInfo.bankDetailsEditUrl(
                                        invoiceFragment.getContractNumber2());
                                ((InvoiceCallbacks) invoiceFragment.getParentFragment()).openUrl(Uri.parse(url));
                            }
                        } else {
                            InvoiceAndInstallmentFragment invoiceFragment =
                                    this.fragment;
                            int i = InvoiceAndInstallmentFragment.defaultCode;
                            Objects.requireNonNull(invoiceFragment);
                            // ACTION_DIAL fills in the number from the string resource and opens
                            // the dialer, and the user still has to place the call.
                            Intent dialIntent = new Intent("android.intent.action.DIAL");
                            dialIntent.setData(Uri.parse(invoiceFragment.getString(R.string.bad_payer_phone_number_dialable)));
                            invoiceFragment.startActivity(dialIntent);
                        }
                    } else {
                        InvoiceAndInstallmentFragment invoiceFragment =
                                this.fragment;
                        ((TrackingService) invoiceFragment.tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceArchive_invoiceExplanationCta_tap);
                        // Unlike the other actions, this one starts the view intent from the
                        // fragment itself, so it works without a parent fragment.
                        String url = invoiceFragment.paymentInfo.invoiceExplanationUrl();
                        invoiceFragment.startActivity(new Intent(
                                "android.intent.action.VIEW", Uri.parse(url)));
                    }
                } else {
                    InvoiceAndInstallmentFragment invoiceFragment = this.fragment;
                    int i = InvoiceAndInstallmentFragment.defaultCode;
                    // With no parent fragment, the support request is dropped silently.
                    if (invoiceFragment.getParentFragment() != null) {
                        InvoiceCallbacks callbacks =
                                (InvoiceCallbacks) invoiceFragment.getParentFragment();
                        callbacks.onSupportRequested();
                    }
                }
            } else {
                InvoiceAndInstallmentFragment invoiceFragment = this.fragment;
                int i = InvoiceAndInstallmentFragment.defaultCode;
                // Same action as any kind above 4: the bank details edit URL for the contract goes
                // to the parent.
                if (invoiceFragment.getParentFragment() != null) {
                    String url = invoiceFragment.paymentInfo.bankDetailsEditUrl(
                            invoiceFragment.getContractNumber2());
                    ((InvoiceCallbacks) invoiceFragment.getParentFragment()).openUrl(Uri.parse(url));
                }
            }
        } else {
            InvoiceAndInstallmentFragment invoiceFragment = this.fragment;
            ((TrackingService) invoiceFragment.tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceAndInstallment_showMonthlyPayments_tap);
            // The tap is tracked before the parent check, so it is recorded even when no parent
            // can react.
            if (invoiceFragment.getParentFragment() != null) {
                ((InvoiceCallbacks) invoiceFragment.getParentFragment()).onShowMonthlyPayments();
            }
        }
    }
}
