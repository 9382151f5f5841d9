/*
 * Declares the user and contract data the app reads, some through RxJava Singles that wrap
 * Optionals and some synchronously. The default methods only forward to abstract members:
 * isOffline and isActive both return isDalmeZoActive, isLoggedIn tests activeContract, getContract
 * and getSelectedContract return activeContract, hasOfflineMeterReadings calls hasValidContract,
 * and onWelcomeStateHandled calls clearDalmeZo.
 */
package app.contract.rx

import app.contract.ContractDetails
import app.contracts2.Contract
import app.meterreading3.ServerMeterReading
import de.zalnolor.repository_contract.user_data.DalmeZoState
import java.util.Optional
import io.reactivex.Single

interface UserDataSource {
    val customerOfflineOptional: Single<Optional<DalmeZoState>>
    fun getContractByNumber(number: String): ServerMeterReading?
    val tariffInfo: Single<Optional<ContractDetails>>

    val activeContract: Contract?
    val optionalContract: Single<Optional<Contract>>

    val activeContractNumber: String

    val contracts: Collection<Contract>
    val tariffSummary: ContractDetails

    fun hasValidContract(number: String): Single<Boolean>
    fun getDalmeZoState(): DalmeZoState

    fun isDalmeZoActive(): Boolean

    fun setDalmeZoActive(dalmeZoActive: Boolean)

    fun setDalmeZoShown(shown: Boolean)

    fun clearDalmeZo()

    /** The friends profile of the active contract (the tariff summary); null for a Yello contract. */
    fun getUser(): ContractDetails? = tariffSummary

    /**
     * isOffline and isActive read the same flag, so setDalmeZoActive changes what both of them
     * report.
     */
    fun isOffline(): Boolean = isDalmeZoActive()

    fun isActive(): Boolean = isDalmeZoActive()

    /**
     * Being logged in depends only on whether an active contract exists; no other state is read.
     */
    fun isLoggedIn(): Boolean = activeContract != null

    fun hasOfflineMeterReadings(number: String): Single<Boolean> = hasValidContract(number)

    fun onWelcomeStateHandled() = clearDalmeZo()

    fun getContract(): Contract? = activeContract

    fun getSelectedContract(): Contract? = activeContract
}
