/*
 * Specializes ApiEvent with CampaignInformation as data and plain ApiResponse as error, adding no
 * members beyond its serialVersionUID.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;

@Keep
public class ApiEventCampaignInfoRequest extends ApiEvent<CampaignInformation, ApiResponse> {
    private static final long serialVersionUID = -5786317953320216280L;
}
