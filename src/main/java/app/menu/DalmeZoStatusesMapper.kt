/*
 * Maps optional user data to its DalmeZo states, for use as an RxJava map function.
 */
package app.menu

import app.contracts2.UserContracts
import app.util.DateTimeUtils
import io.reactivex.functions.Function
import de.zalnolor.repository_contract.user_data.DalmeZoState
import java.util.Optional

object DalmeZoStatusesMapper :
    Function<Optional<UserContracts>?, List<DalmeZoState>> {
    /**
     * If nullIfEmpty yields null, or the statuses are null, the result is an empty list, never
     * null.
     */
    override fun apply(
        userDataOpt: Optional<UserContracts>
    ): List<DalmeZoState> =
        DateTimeUtils.nullIfEmpty(userDataOpt)?.dalmeZoStatuses ?: emptyList()
}
