/*
 * Reduce operator that always keeps its second argument, so reducing [a, b, c] yields c; the first
 * argument is only cast.
 */
package app.repository2;

import de.zalnolor.repository.dto.billing_data.BillingData;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final  class BillingDataMerger implements BinaryOperator {

    /**
     * Shared instance, which is possible because the operator holds no state.
     */
    public static final BillingDataMerger INSTANCE = new BillingDataMerger();

    @Override
    public BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        BillingData billingData = (BillingData) obj;
        return (BillingData) obj2;
    }
}
