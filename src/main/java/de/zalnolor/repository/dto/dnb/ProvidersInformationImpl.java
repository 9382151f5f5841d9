/*
 * Holds two lists of ContractSummary entries: the first is returned as the providers and the
 * second as the alternative providers.
 */
package de.zalnolor.repository.dto.dnb;

import java.util.ArrayList;

import ok.ContractSummary;

public class ProvidersInformationImpl implements ProvidersInformation {

    private ArrayList<ContractSummary> primaryList;
    private ArrayList<ContractSummary> secondaryList;

    /**
     * Both lists are stored by reference, so the caller and this object share them; null lists are
     * kept as null.
     */
    public ProvidersInformationImpl(ArrayList<ContractSummary> primaryList, ArrayList<ContractSummary> secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    @Override
    public ArrayList<ContractSummary> getProviders() {
        return primaryList;
    }

    @Override
    public ArrayList<ContractSummary> getAlternativeProviders() {
        return secondaryList;
    }
}
