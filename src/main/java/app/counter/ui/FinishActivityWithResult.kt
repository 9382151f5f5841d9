/*
 * Screen action carrying the counter value; equal values compare equal.
 */
package app.counter.ui

data class FinishActivityWithResult(val counterRecordValue: Int) : ScreenAction()
