package mapping;

import app.base.ReadingFilter;

import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.function.Predicate;

/**
 * Tests on a contract's billing data.
 */
public final class Predicates {

    /**
     * A billing period that has been invoiced: it carries an invoice date.
     */
    public static final Predicate<BillingPeriod> hasInvoice = period -> period != null && period.getInvoiceDate().isPresent();

    /**
     * An installment that is already due: its due date lies before now.
     */
    @SuppressWarnings("unchecked")
    public static final Predicate<Installment> isInstallment = (Predicate<Installment>) ReadingFilter.DUE_BEFORE_TODAY;

    private Predicates() {
    }
}
