/*
 * Maps the ordinal of each ComparisionResult constant to a small case number so a switch can
 * branch on an int: LESS_THAN gives 1, LITTLE_LESS_THAN 2, MORE_THAN 3 and LITTLE_MORE_THAN 4. The
 * static block fills both arrays with identical entries, and any constant not listed keeps 0,
 * which matches no case.
 */
package app.dorrivio;

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;

// Ordinal lookup tables for switches over ComparisionResult.
public final class ComparisonResultMap {
    /**
     * Sized from values().length, so every ordinal is a valid index, and an entry that is never
     * set reads as 0.
     */
    public static final int[] $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult = new int[ComparisionResult.values().length];
    public static final int[] $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult$;

    static {
        ComparisionResult lessThan = ComparisionResult.LESS_THAN;
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult[lessThan.ordinal()] = 1;
        ComparisionResult littleLessThan = ComparisionResult.LITTLE_LESS_THAN;
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult[littleLessThan.ordinal()] = 2;
        ComparisionResult moreThan = ComparisionResult.MORE_THAN;
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult[moreThan.ordinal()] = 3;
        ComparisionResult littleMoreThan = ComparisionResult.LITTLE_MORE_THAN;
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult[littleMoreThan.ordinal()] = 4;
        // The second table is created only here, after the first is filled, and it receives the
        // same four entries.
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult$ = new int[ComparisionResult.values().length];
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult$[lessThan.ordinal()] = 1;
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult$[littleLessThan.ordinal()] = 2;
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult$[moreThan.ordinal()] = 3;
        $SwitchMap$de$zalnolor$repository$dto$consumption_and_cost$ComparisionResult$[littleMoreThan.ordinal()] = 4;
    }
}
