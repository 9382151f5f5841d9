/*
 * Provides campaign information from the API service in two ways. getCampaignInformation reads
 * from cache or network and hands each raw response to CampaignResponseMapper kind 1.
 * getCachedCampaign reads only the cache, takes the body with DomainMapper.CAMPAIGN_RESPONSE_BODY
 * and converts it with CampaignResponseMapper kind 0.
 */
package app.api;

import app.campaign.CampaignRepository;
import app.conversion.ResponseConverter;
import io.reactivex.internal.operators.maybe.MaybeMap;
import app.api2.ApiService;
import io.reactivex.Maybe;
import io.reactivex.Single;

import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;

import io.reactivex.internal.operators.single.SingleFlatMap;

public class CampaignInformationRepository implements CampaignRepository {

    public final ApiService api;
    /**
     * The one ResponseConverter that CampaignResponseMapper reads as owner.lock on both of its
     * paths.
     */
    public final ResponseConverter lock = new ResponseConverter();

    public CampaignInformationRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Single<CampaignInformation> getCampaignInformation() {
        Single response = api.getCampaign().fetchCachedOrNetwork();
        CampaignResponseMapper campaignResponseMapper = new CampaignResponseMapper(this, 1);
        // Kind 1 returns a new Single for each Response, so this step must be a flat map rather
        // than a plain map.
        return new SingleFlatMap<>(response, campaignResponseMapper);
    }

    public Maybe<CampaignInformation> getCachedCampaign() {
        Maybe cached = api.getCampaign().fetchMaybeCached();
        DomainMapper responseBody = DomainMapper.CAMPAIGN_RESPONSE_BODY;
        MaybeMap bodies = new MaybeMap<>(cached, responseBody);
        CampaignResponseMapper campaignResponseMapper = new CampaignResponseMapper(this, 0);
        // When the cache holds nothing, the Maybe completes empty and neither mapping step runs.
        return new MaybeMap<>(bodies, campaignResponseMapper);
    }
}
