/*
 * Turns incoming values into repository side effects, chosen by the kind fixed at construction.
 * Kind 0 reads a campaign message and hands its title and text to the next-best-action listener.
 * Any other kind ignores the value and records in user settings that the contracts-added notice
 * was shown.
 */
package app.contracts;

import android.os.Bundle;

import de.zalnolor.incontrol.data.ContractDataRepository;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;

import campaign.CampaignServiceMessage;

import java.util.Objects;

public final class CampaignMessageConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: 0 handles a CampaignInformation, and every other value runs
     * the default branch.
     */
    public final int kind;
    public final ContractDataRepository repository;

    public CampaignMessageConsumer(ContractDataRepository contractDataRepository, int i) {
        this.kind = i;
        this.repository = contractDataRepository;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ContractDataRepository contractDataRepository = this.repository;
                    CampaignInformation information = (CampaignInformation) obj;
                    Objects.requireNonNull(contractDataRepository);
                    // A null information, or one without a valid service message, is dropped
                    // silently and nothing is handed on.
                    if (information != null && information.hasValidCampaignServiceMessage()) {
                        CampaignServiceMessage campaignServiceMessage = information.getCampaignServiceMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("ServiceTitle", campaignServiceMessage.getTitle());
                        bundle.putString("ServiceMessage", campaignServiceMessage.getMessage());
                        // The listener gets the ApiServiceInfo action, a null second argument and
                        // the bundle, whose keys are "ServiceTitle" and "ServiceMessage".
                        contractDataRepository.nextBestActionListener.handleAction(NextBestActionType.ApiServiceInfo, null, bundle);
                    }
                    return;
                }
            default:
                // The received value is not read here; ContractsDataLoader uses kind 1 so that the
                // flag is set when its notification Maybe succeeds.
                this.repository.userSettingsRepository.setContractsAddedShown(true);
                return;
        }
    }
}
