/*
 * Negates a Boolean so that a filter lets only false through, and a null value throws on unboxing.
 */
package app.contracts;

public final class NotBooleanPredicate implements io.reactivex.functions.Predicate {
    public static final NotBooleanPredicate INSTANCE = new NotBooleanPredicate();

    @Override
    public final boolean test(Object obj) {
        return !((Boolean) obj).booleanValue();
    }
}
