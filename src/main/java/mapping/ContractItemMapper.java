package mapping;

import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.function.Function;

/**
 * Functions that take the parts of a contract's billing data.
 */
public final class ContractItemMapper {

    /**
     * The billing period of one billing data entry; null when the entry has none.
     */
    public static final Function<BillingData, BillingPeriod> toBillingPeriod = BillingData::getBillingPeriod;

    private ContractItemMapper() {
    }
}
