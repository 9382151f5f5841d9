/*
 * Supplies RxJava predicates whose test is chosen by a kind code, with three shared instances for
 * the codes 0, 1 and 2. Any code above 1 falls to the recency check.
 */
package app.contracts;

import app.dalmezo.DalmeZoState;

import java.util.Optional;

import org.threeten.bp.LocalDateTime;

/**
 * IDENTITY passes Boolean true, and IS_PRESENT passes a present Optional. Every other kind expects
 * a DalmeZoState.
 */
public final class ConditionPredicate implements io.reactivex.functions.Predicate {
    public static final ConditionPredicate IDENTITY = new ConditionPredicate(0);
    public static final ConditionPredicate IS_PRESENT = new ConditionPredicate(1);
    /**
     * Kind 2 has no case of its own and runs the default recency test.
     */
    public static final ConditionPredicate IS_RECENT = new ConditionPredicate(2);
    public final int kind;

    public ConditionPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Boolean) obj).booleanValue();
            case 1:
                return ((Optional) obj).isPresent();
            default:
                // A state passes only if its timestamp is strictly after now minus 30 days.
                // Checked on a March 31 at noon, a state from March 1 at noon fails and one from
                // March 1 at 12:01 passes.
                return ((DalmeZoState) obj).timestamp.isAfter(LocalDateTime.now().minusDays(30L));
        }
    }
}
