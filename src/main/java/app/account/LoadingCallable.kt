/*
 * A Callable that returns the shared Loading state on every call.
 */
package app.account

import java.util.concurrent.Callable

object LoadingCallable : Callable<DnbInteractor.State> {
  override fun call() = DnbInteractor.State.Loading
}
