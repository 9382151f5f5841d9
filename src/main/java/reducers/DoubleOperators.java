/*
 * Holds a shared reducer that adds boxed Double amounts, such as in stream reductions.
 */
package reducers;

import java.util.function.BinaryOperator;

/**
 * Reducers over amounts.
 */
public final class DoubleOperators {

    public static final BinaryOperator<Double> SUM = Double::sum;

    private DoubleOperators() {
    }
}
