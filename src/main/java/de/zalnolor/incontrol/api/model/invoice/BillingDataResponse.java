/*
 * Wraps a billing response. Gson fills the invoice under RechnungsdatenKopf and the list of
 * payment statuses under AbschlagsForderungAlt, and equality compares both.
 */
package de.zalnolor.incontrol.api.model.invoice;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import app.invoice.Invoice;
import app.invoice.PaymentStatus;

@Keep
public class BillingDataResponse {

    @SerializedName("RechnungsdatenKopf")
    public Invoice billingPeriod;

    @SerializedName("AbschlagsForderungAlt")
    public List<PaymentStatus> installments;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BillingDataResponse that = (BillingDataResponse) o;
        // Delegates to Invoice.equals and List.equals, so lists match only when they hold equal
        // elements in the same order. A null field equals only null.
        return Objects.equals(billingPeriod, that.billingPeriod) &&
                Objects.equals(installments, that.installments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(billingPeriod, installments);
    }
}
