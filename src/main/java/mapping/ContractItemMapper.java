package mapping;

import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.function.Function;

/**
 * Functions that take the parts of a contract's billing data.
 */
public final class ContractItemMapper {

    /**
     * The billing period of one billing data entry; null when the entry has none.
     */
    public static final Function<BillingData, BillingPeriod> toBillingPeriod = BillingData::getBillingPeriod;

    /**
     * What is still to pay of one installment, in euros.
     */
    public static final Function<Installment, Double> toAmount = Installment::getOutstandingAmountInEuro;

    private ContractItemMapper() {
    }
}
