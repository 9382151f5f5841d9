/*
 * Converts campaign data for CampaignInformationRepository, where kind picks the input type. Kind
 * 0 converts an already unwrapped CampaignResponse directly through owner.lock. Any other kind
 * wraps a retrofit Response in a SingleCreate driven by SingleErrorCallback.
 */
package app.api;

import app.functions.ThrowingFunction;
import bralatix.SingleErrorCallback;

import de.zalnolor.incontrol.api.model.campaign.CampaignResponse;

import io.reactivex.internal.operators.single.SingleCreate;

import retrofit2.Response;

public final class CampaignResponseMapper implements ThrowingFunction {

    public final CampaignInformationRepository owner;
    /**
     * With 0 the input must be a CampaignResponse and with any other value a Response; any other
     * input fails with a ClassCastException at the cast.
     */
    public final int kind;

    public CampaignResponseMapper(CampaignInformationRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                CampaignResponse response = (CampaignResponse) o;
                return owner.lock.convertCampaign(response);
            }
            default: {
                Response response = (Response) o;
                SingleErrorCallback callback = new SingleErrorCallback<>(response, owner.lock, null);
                return new SingleCreate<>(callback);
            }
        }
    }
}
