/*
 * Predicate that passes only true values; OfflineReadingCheckMapper uses it to keep positive
 * results.
 */
package app.base

import io.reactivex.functions.Predicate

object TruthyPredicate : Predicate<Boolean> {
    override fun test(truth: Boolean) = truth
}
