/*
 * Value object pairing a billing period with its list of installments; equals and hashCode use
 * both fields, so instances compare by content. The no-argument constructor leaves both fields
 * null, which equals, hashCode and the getters all tolerate, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package de.zalnolor.repository.dto.billing_data;

import androidx.annotation.Keep;

import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.ArrayList;
import java.util.Objects;

@Keep
public class BillingDataImpl implements BillingData {

    private BillingPeriod billingPeriod;
    private ArrayList<Installment> installments;

    public BillingDataImpl() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a BillingDataImpl.
        if (o == null || getClass() != o.getClass())
            return false;
        BillingDataImpl that = (BillingDataImpl) o;
        if (!Objects.equals(billingPeriod, that.billingPeriod))
            return false;
        return Objects.equals(installments, that.installments);
    }

    @Override
    public BillingPeriod getBillingPeriod() {
        return billingPeriod;
    }

    @Override
    public ArrayList<Installment> getInstallments() {
        return installments;
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0, which matches equals treating two nulls as equal; with both
        // fields null the result is 31 * 0 + 0 = 0.
        int result = (billingPeriod != null ? billingPeriod.hashCode() : 0);
        result = 31 * result + (installments != null ? installments.hashCode() : 0);
        return result;
    }

    public BillingDataImpl(BillingPeriod billingPeriod,
                           ArrayList<Installment> installments) {
        this.billingPeriod = billingPeriod;
        this.installments = installments;
    }
}
