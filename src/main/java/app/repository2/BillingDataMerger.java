package app.repository2;

import de.zalnolor.repository.dto.billing_data.BillingData;

import j$.util.function.BiFunction;
import j$.util.function.BiFunction$_CC;
import j$.util.function.BinaryOperator;
import j$.util.function.Function;

/**
 * As a reduce operator it always keeps the right operand, so a reduction returns the last element
 * in stream order.
 */
public final  class BillingDataMerger implements BinaryOperator {

    public static final BillingDataMerger INSTANCE = new BillingDataMerger();

    @Override
    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        BillingData billingData = (BillingData) obj;
        return (BillingData) obj2;
    }
}
