/*
 * Serializable contract that returns two lists of ContractSummary entries: the providers and the
 * alternative providers.
 */
package de.zalnolor.repository.dto.dnb

import java.io.Serializable
import java.util.ArrayList

import ok.ContractSummary

interface ProvidersInformation : Serializable {
    fun getProviders(): ArrayList<ContractSummary>
    fun getAlternativeProviders(): ArrayList<ContractSummary>
}
