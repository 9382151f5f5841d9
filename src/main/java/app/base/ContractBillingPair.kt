/*
 * RxJava Function that turns the repository's Optional billing period into a Kotlin pair. The
 * constructor's contract comes first, and the period is passed through DateTimeUtils.nullIfEmpty
 * as the nullable second element.
 */
package app.base

import app.contracts2.Contract
import app.util.DateTimeUtils
import de.zalnolor.repository_contract.user_data.BillingPeriod
import io.reactivex.functions.Function
import java.util.Optional
import kotlin.Pair

class ContractBillingPair(private val contract: Contract) :
    Function<Optional<BillingPeriod>, Pair<Contract, BillingPeriod?>> {
    override fun apply(lastBillingPeriod: Optional<BillingPeriod>) =
        Pair(contract, DateTimeUtils.nullIfEmpty(lastBillingPeriod))
}
