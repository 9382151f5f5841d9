package de.zalnolor.incontrol.data

import app.contracts2.Contract
import io.reactivex.Single

/**
 * The contract lookups the meter-reading screens need; DataInteractor provides them.
 */
interface ContractStore {

    fun getActiveContract(): Contract?

    fun getContractName(contract: Contract?): String?

    fun getDisplayContractNumber(contract: Contract?): String?

    /** The tracking properties of the active contract for next-best-action events. */
    fun getSettings(): Single<HashMap<String, String>?>?
}
