package app.base

import io.reactivex.functions.Function
import java.util.Optional

object OptionalListMapper : Function<Optional<List<Any>>, List<Any>> {
    /**
     * An empty Optional becomes an empty list, so the result is never null.
     */
    override fun apply(listWrapper: Optional<List<Any>>) =
        listWrapper.orElse(emptyList())
}
