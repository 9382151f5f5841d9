/*
 * Wraps one ApiEvent built in advance, so calling the Callable returns a Maybe that emits that
 * same event.
 */
package app.contracts

import de.zalnolor.incontrol.data.events.ApiEvent
import io.reactivex.Maybe
import java.util.concurrent.Callable

class ApiEventCallable(private val event: ApiEvent<*, *>) : Callable<Maybe<ApiEvent<*, *>>> {
    override fun call(): Maybe<ApiEvent<*, *>> = Maybe.just(event)
}
