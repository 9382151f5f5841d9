/*
 * Accepts an auth session check result only when it is the LoggedIn case.
 */
package app.account

import app.account.AuthSessionChecker.UseCaseResult as AuthCheckResult
import app.functions.ThrowingPredicate

object LoggedInPredicate : ThrowingPredicate<AuthCheckResult> {
    override fun test(result: AuthCheckResult): Boolean = result is AuthCheckResult.LoggedIn
}
