/*
 * Declares the contract and sync operations of the data layer, mostly as RxJava Singles and
 * Completables, on top of ContractStore. Several members have default bodies that only forward to
 * another member. An implementation supplies the abstract ones and gets ContractStore's name and
 * number lookups through getContractDescription and getContractNumber.
 */
package de.zalnolor.incontrol.data

import app.contract.ContractDetails
import app.contracts2.Contract
import app.contracts2.UserContracts
import app.meterreading3.ServerMeterReading
import de.zalnolor.incontrol.api.model.costprediction.ForecastErrorMeterReading
import de.zalnolor.repository_contract.user_data.DalmeZoState
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.util.Optional
import org.threeten.bp.LocalDate

interface DataInteractor : ContractStore {

    /**
     * LoadAllDataService passes the number of contracts it read, 0 when there are none, and the
     * forceUpdate flag from its start intent.
     */
    fun syncAllData(contractCount: Int, forceUpdate: Boolean): Completable

    fun getContracts(): Single<Optional<List<Contract>>>

    /**
     * Both the Single's value and the Optional inside it can be absent, so callers must check for
     * null as well as for empty.
     */
    fun getSelectedContract(): Single<Optional<Contract>?>

    fun getUserInfo(): Single<Optional<ContractDetails>?>

    fun isContractActive(): Boolean

    val activeContractNumber: String?
    override fun getActiveContract(): Contract?

    fun clearCache()

    fun refresh()

    /**
     * Both the list and its elements may be null.
     */
    fun saveForecastErrors(missingForecastErrorMeterReadings: List<ForecastErrorMeterReading?>?)

    fun getLatestReading(): Single<Optional<UserContracts>?>

    fun setActiveContract(activeContract: Contract)

    fun getContractNumber(contract: Contract?): String?

    fun getContractDescription(contract: Contract?): String?

    val isInitialized: Boolean

    /**
     * May return null instead of a Single; observeUnreadMessageCount substitutes a Single of an
     * empty map in that case.
     */
    override fun getSettings(): Single<HashMap<String, String>?>?

    operator fun contains(contractNumber: String?): Boolean

    fun getDalmeZoState(): Single<Optional<DalmeZoState>>

    val isDataCached: Boolean

    fun getSessionToken(): Single<Optional<String?>>

    /**
     * Declares IOException so Java callers must handle a failed write.
     */
    @Throws(IOException::class)
    fun saveToFile(append: Boolean, contractNumber: String?)

    fun getDetailedReading(contractNumber: String?): ServerMeterReading?

    fun getAllDays(): Single<Set<LocalDate?>?>

    fun getPassivContracts(): Collection<Contract?>

    fun hasPendingChanges(): Boolean

    fun clear()

    override fun getContractName(contract: Contract?): String? = getContractDescription(contract)

    override fun getDisplayContractNumber(contract: Contract?): String? = getContractNumber(contract)

    fun getContractNumber3(contract: Contract?): String? = getContractNumber(contract)

    fun getAllContracts(): Collection<Contract?> = getPassivContracts()

    /**
     * True exactly when getActiveContract returns non-null.
     */
    fun hasActiveContract(): Boolean = getActiveContract() != null

    /** Shown with the contract's name as title only when the user has more than one contract. */
    fun isRefreshRequested(): Boolean = isInitialized

    /**
     * Locked whenever there are pending changes.
     */
    fun isLocked(): Boolean = hasPendingChanges()

    fun setProblematicReadings(readings: List<ForecastErrorMeterReading?>?) = saveForecastErrors(readings)

    /**
     * The user's answer to the force-saved reading warning: confirmed (true) asks to be notified
     * when the active contract's reading has been validated, dismissed (false) does not.
     */
    fun setForceSaveConfirmed(confirmed: Boolean)

    /**
     * These two callbacks only forward to clearCache and refresh.
     */
    fun onForecastSuccess() = clearCache()

    fun onCostsLoaded() = refresh()

    /** The tracking properties the main screen sends with its next-best-action event. */
    fun observeUnreadMessageCount(): Single<HashMap<String, String>?> =
        getSettings() ?: Single.just<HashMap<String, String>?>(HashMap())
}
