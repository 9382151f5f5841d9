/*
 * A predicate that is true when the Boolean argument differs from expected. For example, with
 * expected true, false passes and true fails. A null or non-Boolean argument throws during the
 * cast or unboxing.
 */
package settings;

import app.functions.ThrowingPredicate;

public final class BooleanPredicate implements ThrowingPredicate {
    public final boolean expected;
    public BooleanPredicate(final boolean expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(Object o) {
        boolean expectedValue = this.expected;
        boolean value = (Boolean)o;
        return value != expectedValue;
    }
}
