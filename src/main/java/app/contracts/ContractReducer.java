/*
 * Provides binary operators for reduce: kind 0 returns the later operand, kind 2 the earlier one,
 * and every other kind adds two Doubles.
 */
package app.contracts;

import app.contracts2.Contract;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class ContractReducer implements BinaryOperator {
    public static final ContractReducer LAST = new ContractReducer(0);
    public static final ContractReducer SUM = new ContractReducer(1);
    public static final ContractReducer FIRST = new ContractReducer(2);
    public final int kind;

    @Override
    public BiFunction andThen(Function function) {
        // Only calls the interface's default andThen, so it behaves exactly like the inherited
        // one.
        return BinaryOperator.super.andThen(function);
    }

    public ContractReducer(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each step keeps the later operand, so reducing contracts A, B and C yields C.
                return (Contract) obj2;

            case 2:
                // Keeps the first operand, so reduce yields the first element.
                return obj;
            default:
                Double first = (Double) obj;
                Double second = (Double) obj2;
                double firstValue = first;
                // Both operands are unboxed, so a null Double throws a NullPointerException.
                // Reducing 1.5, 2.0 and 0.5 gives 3.5 and then 4.0.
                return second + firstValue;
        }
    }
}
