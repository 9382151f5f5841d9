package app.campaign;

import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;

import io.reactivex.Single;

/**
 * Gives the campaign information of the user.
 */
public interface CampaignRepository {
    Single<CampaignInformation> getCampaignInformation();
}
