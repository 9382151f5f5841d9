package app.contracts;

/**
 * Lets only false through. A null or non-Boolean argument throws.
 */
public final class NotBooleanPredicate implements bm.o_2 {
    public static final NotBooleanPredicate INSTANCE = new NotBooleanPredicate();

    @Override
    public final boolean test(Object obj) {
        return !((Boolean) obj).booleanValue();
    }
}
