/*
 * Declares a yes-or-no test on a single int value.
 */
package app.resources

interface IntPredicate {
    fun matches(value: Int): Boolean
}
