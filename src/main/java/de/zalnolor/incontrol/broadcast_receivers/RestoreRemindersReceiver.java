/*
 * On boot completion or when apps on external storage become available, injects its dependencies
 * and loads the optional contract list in one blocking read. It then passes each contract number,
 * sorted by contract number, to reminderScheduler.shareText; any other action is ignored.
 */
package de.zalnolor.incontrol.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.billing.FieldComparator;
import app.contracts2.Contract;
import app.time2.CredentialStore;
import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;
import app.repository2.MeterDataHolder;
import menu2.ShareLauncher;

import java.util.List;

public class RestoreRemindersReceiver extends BroadcastReceiver {
    public ShareLauncher reminderScheduler;
    public MeterDataHolder contractRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        CredentialStore.inject(this, context);
        // The null check comes first so that an action-less intent is skipped rather than
        // dereferenced.
        if(intent.getAction() != null && (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE))) {
            // Reschedule the reminders of every contract
            List<Contract> contracts = (List<Contract>) contractRepository.repository.getOptionalContracts()
                    .map(contractList -> contractList.orElse(java.util.Collections.emptyList()))
                    .flattenAsObservable(contractList -> contractList)
                    .toSortedList(FieldComparator.CONTRACT_NUMBER)
                    .blockingGet();
            // An absent contract list was mapped to an empty one above, so the loop then runs zero
            // times; blockingGet keeps the whole read inside onReceive.
            for(Contract c : contracts) {
                reminderScheduler.shareText(context, c.getContractNumber());
            }
        }
    }
}
