package invoicing;

import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.Comparator;

/**
 * Orders of billing periods.
 */
public final class BillingPeriodComparators {

    /**
     * By end date, earliest first.
     */
    public static final Comparator<BillingPeriod> dateToAsc = Comparator.comparing(BillingPeriod::getDateTo);

    private BillingPeriodComparators() {
    }
}
