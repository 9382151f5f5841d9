/*
 * Consumer for the next-best-action flow. Kind 0 sends the "/GetNBA/Start" tracking event with the
 * received map. Any other kind uses CampaignInformation to decide whether to offer a KwK or a
 * cross-selling campaign, and only for an active contract. The "already shown" flags are read
 * synchronously from the settings repository, and an absent value counts as not shown.
 */
package nba.meterreading;

import android.os.Bundle;

import app.contracts2.Contract;

import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;
import de.zalnolor.repository_contract.campaign.dto.CrossSellingType;

import io.reactivex.functions.Consumer;

import java.util.Optional;

import java.util.HashMap;
import java.util.Objects;

import nba.NbaCampaignHandler;
import app.repository.UserSettingsRepository;
import app.cysario.NextBestActionListener;

public final class NbaCampaignConsumer implements Consumer {
    public final int kind;
    public final NbaDependencies context;

    @Override
    public void accept(Object obj) {
        boolean handled;
        switch (this.kind) {
            case 0:
                NbaDependencies trackingDependencies = this.context;
                HashMap hashMap = (HashMap) obj;
                trackingDependencies.nbaEventSender.trackQuatatoEvent("/GetNBA/Start", hashMap);
                return;
            default:
                NbaDependencies campaignDependencies = this.context;
                CampaignInformation campaignInformation = (CampaignInformation) obj;
                Contract activeContract = campaignDependencies.contractStore.getActiveContract();
                // With no active contract, the campaign information is dropped.
                if (activeContract != null) {
                    String contractNumber = activeContract.getContractNumber();
                    Boolean isYelloContract = activeContract.isYelloContract();
                    NbaCampaignHandler handler = campaignDependencies.nbaConfig;
                    Objects.requireNonNull(handler);
                    // The KwK campaign needs a link and an unset shown flag. Its URL goes into the
                    // bundle, and handleAction's result decides whether cross-selling is tried.
                    if (campaignInformation.getKwkLink().isPresent() && !((Boolean) ((Optional) handler.settingsRepository.getKwkCampaignShown().blockingGet()).orElse(Boolean.FALSE)).booleanValue()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("kwk.nba.extra.url", campaignInformation.getKwkLink().get());
                        handled = handler.actionListener.handleAction(NextBestActionType.KwKCampaign, null, bundle);
                    } else {
                        handled = false;
                    }
                    // Cross-selling is only offered when no KwK campaign was shown
                    if (!handled) {
                        // Cross-selling is offered only if KwK was not offered or its handleAction
                        // returned false. It passes the type for this contract number and the
                        // isYelloContract() flag, and its handleAction result is not used.
                        Optional<CrossSellingType> crossSellingInformationForContract = campaignInformation.getCrossSellingInformationForContract(contractNumber);
                        if (crossSellingInformationForContract.isPresent() && !((Boolean) ((Optional) handler.settingsRepository.getCrossSellingShown().blockingGet()).orElse(Boolean.FALSE)).booleanValue()) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putSerializable("xSelling.nba.extra.key.xSellingType", crossSellingInformationForContract.get());
                            bundle2.putBoolean("xSelling.nba.extra.key.isCustomer", isYelloContract.booleanValue());
                            handler.actionListener.handleAction(NextBestActionType.XSellingCampaign, null, bundle2);
                        }
                    }
                }
                return;
        }
    }

    public NbaCampaignConsumer(NbaDependencies nbaDependencies, int i) {
        this.kind = i;
        this.context = nbaDependencies;
    }
}
