/*
 * Loads the billing entries for a key and returns the entry that comes last after sorting them
 * with FieldComparator.BILLING_DATE_TO.
 */
package app.repository2;

import de.zalnolor.repository.dto.billing_data.BillingData;

import java.util.Optional;

import java.util.List;

import app.billing.FieldComparator;
import app.repository.BillingRepository;

public class BillingDataRepository {
    public BillingRepository dataSource;

    public BillingDataRepository(BillingRepository billingRepository) {
        this.dataSource = billingRepository;
    }

    public final BillingData getBillingData(String str) {
        Optional<List<BillingData>> optional = (Optional) this.dataSource.getOptionalBillingData(str).blockingGet();
        // blockingGet holds the calling thread until the source emits. The method returns null
        // when the Optional is empty or its list has no entries, so callers must check for null.
        if (!optional.isPresent() || optional.get().size() < 1) {
            return null;
        }
        return (BillingData) optional.get().stream().sorted(FieldComparator.BILLING_DATE_TO).reduce(BillingDataMerger.INSTANCE).orElse(null);
    }
}
