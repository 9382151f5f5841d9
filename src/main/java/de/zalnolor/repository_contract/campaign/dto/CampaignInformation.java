package de.zalnolor.repository_contract.campaign.dto;

import java.util.Optional;

import java.io.Serializable;

import campaign.CampaignServiceMessage;

public interface CampaignInformation extends Serializable {

    /**
     * Returns if the customer is part of the current cross selling campaign.
     */
    boolean isCustomerPartOfCrossSellingCampaign();

    /**
     * Returns if the customer is part of the current customer survey campaign.
     * @return true if the customer is candidate for the customer survey
     */
    boolean isCustomerSurvey2021Candidate();

    /**
     * Uses the desugared java.util.Optional, so implementations and callers must use that type, not
     * java.util.Optional.
     */
    Optional<CrossSellingType> getCrossSellingInformationForContract(String contractId);
    Optional<String> getKwkLink();

    boolean hasSolarInvitation();

    boolean hasValidCampaignServiceMessage();
    CampaignServiceMessage getCampaignServiceMessage();
}
