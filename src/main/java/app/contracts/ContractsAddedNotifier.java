/*
 * Posts an EventContractsAdded on the default EventBus each time it is called, carrying the
 * contract count from before the load and the current size of the contract list. The value it
 * receives is ignored.
 */
package app.contracts;

import app.contracts2.UserContracts;

import de.zalnolor.incontrol.data.events.EventContractsAdded;

public final class ContractsAddedNotifier implements io.reactivex.functions.Consumer {
    public final int previousContractCount;
    public final UserContracts userContracts;

    public ContractsAddedNotifier(int i, UserContracts userContracts) {
        this.previousContractCount = i;
        this.userContracts = userContracts;
    }

    @Override
    public final void accept(Object obj) {
        // The current size is read when accept runs, so it reflects the contract list as it is at
        // that time.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventContractsAdded(this.previousContractCount, this.userContracts.getContracts().size()));
    }
}
