/*
 * Reacts to a loaded result for one contract on behalf of a ContractLoadTask, with kind choosing
 * the branch. Kinds 0 and 1 take an InvoicingState and pick which view action to run. Any other
 * kind takes a list and sets the refresh indicator from it.
 */
package app.base;

import app.contracts2.Contract;

import app.functions.ThrowingConsumer;

import de.zalnolor.incontrol.application.invoicing.InvoicingState;

import java.util.List;

public final class ContractResultConsumer implements ThrowingConsumer {

    /**
     * Kinds 0 and 1 expect an InvoicingState as the value; every other kind expects a List.
     */
    public final int kind;

    public final ContractLoadTask owner;
    public final Contract key;

    public ContractResultConsumer(ContractLoadTask owner, Contract key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
            {
                ContractLoadTask task = owner;
                Contract contract = key;

                InvoicingState state = (InvoicingState) object;

                if (state == InvoicingState.INVOICING_DATA_COMPLETED) {
                    task.view.showPrivacy();
                } else if (state == InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS) {
                    task.view.openHelp();
                } else {
                    // blockingGet waits on the calling thread for the turnus-end check before
                    // choosing between privacy and survey.
                    if (task.analytics.isTurnusEndReached(contract).blockingGet()) {
                        task.view.showPrivacy();
                    } else {
                        task.view.showSurvey();
                    }
                }

                return;
            }

            case 1:
            {
                ContractLoadTask task = owner;
                Contract contract = key;

                InvoicingState state = (InvoicingState) object;

                // Unlike kind 0, kind 1 has no help branch and shows nothing when the turnus end
                // is not reached.
                if (state == InvoicingState.INVOICING_DATA_COMPLETED) {
                    task.view.showPrivacy();
                } else {
                    if (task.analytics.isTurnusEndReached(contract).blockingGet()) {
                        task.view.showPrivacy();
                    }
                }

                return;
            }

            default:
            {
                ContractLoadTask task = owner;
                Contract contract = key;

                List<Object> list = (List<Object>) object;

                // Refreshing is on exactly when the repository says the empty screen should not be
                // shown for this contract and list.
                task.view.setRefreshing(!task.contractRepository.shouldShowEmptyScreen(contract, (List) list));

                return;
            }
        }
    }

}
