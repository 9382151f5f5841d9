/*
 * Maps a CampaignResponse into a CampaignInformationImpl. convert delegates to convertCampaign,
 * which builds the cross-selling map, reads the kwk link and passes the flags and service message
 * on.
 */
package app.conversion;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import app.mapping.CrossSellingMapper;
import bralatix.Converter;

import de.zalnolor.incontrol.api.model.campaign.CampaignResponse;
import de.zalnolor.incontrol.api.model.campaign.RemoteCrossSellingType;
import de.zalnolor.repository.dto.campaign.CampaignInformationImpl;
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;
import de.zalnolor.repository_contract.campaign.dto.CrossSellingType;

/**
 * Turns the campaign endpoint's response into the app's CampaignInformation. Absent flags count
 * as false; a cross-selling entry whose type the app does not know becomes NO_SELLING.
 */
public class ResponseConverter implements Converter<CampaignInformation, CampaignResponse> {

    @Override
    public CampaignInformation convert(CampaignResponse response) {
        return convertCampaign(response);
    }

    public CampaignInformation convertCampaign(CampaignResponse response) {
        // Stays empty when the response has no cross-selling block or the block has no map, so
        // callers can tell missing data from an empty map.
        Optional<Map<String, CrossSellingType>> crossSelling = Optional.empty();
        if (response.getCampaignCrossSellingInformation() != null
                && response.getCampaignCrossSellingInformation().getCrossSellingInfo() != null) {
            HashMap<String, CrossSellingType> types = new HashMap<>();
            // The mapper is given the same types map that is wrapped in the Optional below.
            CrossSellingMapper mapper = new CrossSellingMapper(types);
            for (Map.Entry<String, RemoteCrossSellingType> entry : response.getCampaignCrossSellingInformation().getCrossSellingInfo().entrySet()) {
                // A null value is stored as NO_SELLING here, so the mapper only ever receives
                // non-null types.
                if (entry.getValue() == null) {
                    types.put(entry.getKey(), CrossSellingType.NO_SELLING);
                } else {
                    mapper.accept(entry.getKey(), entry.getValue());
                }
            }
            crossSelling = Optional.of(types);
        }
        // Null when the kwk block is missing; otherwise the link is passed on unchanged.
        String kwkLink = response.getCampaignKwkInformation() != null ? response.getCampaignKwkInformation().getKwkLink() : null;
        // Boolean.TRUE.equals avoids the NullPointerException that unboxing a null Boolean would
        // throw.
        return new CampaignInformationImpl(
                Boolean.TRUE.equals(response.isCampaignSolar2019()),
                Boolean.TRUE.equals(response.isCustomerSurvey2021Candidate()),
                response.getCampaignServiceMessage(),
                kwkLink,
                crossSelling);
    }
}
