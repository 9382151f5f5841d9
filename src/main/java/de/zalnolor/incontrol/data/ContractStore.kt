package de.zalnolor.incontrol.data

import app.contracts2.Contract

/**
 * The contract lookups the meter-reading screens need; DataInteractor provides them.
 */
interface ContractStore {

    fun getActiveContract(): Contract?

    fun getContractName(contract: Contract?): String?

    fun getDisplayContractNumber(contract: Contract?): String?
}
