/*
 * Hands a stored notification's title, text and call to action for the active contract to a
 * callback after a delay. schedule reads the three values synchronously. Only when all three are
 * present does it clear the stored flag and start a main-thread timer, and its return value tells
 * whether anything was scheduled.
 */
package nba.meterreading;

import android.content.res.Resources;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.ContractStore;

import io.reactivex.Observable;
import app.scheduling.AndroidSchedulers;

import java.util.Optional;

import java.util.concurrent.TimeUnit;

import app.repository.UserSettingsRepository;
import contract.info.ContractInfo;

public class DelayedActionScheduler {
    public ContractStore contractStore;
    public UserSettingsRepository contractConfig;

    public DelayedActionScheduler(ContractStore contractStore,
                                  UserSettingsRepository contractConfig) {
        this.contractStore = contractStore;
        this.contractConfig = contractConfig;
    }

    public boolean schedule(ValuesCallback callback, Resources resources) {
        ContractInfo contract = contractStore.getActiveContract();
        if (contract == null) {
            return false;
        }
        String contractNumber = contract.getContractNumber();

        // Each blockingGet waits on the calling thread for its repository read.
        Optional<String> optTitle = (Optional) contractConfig.getNotificationTitle(contractNumber).blockingGet();
        Optional<String> optText = (Optional) contractConfig.getNotificationText(contractNumber).blockingGet();
        Optional<String> optCta = (Optional) contractConfig.getNotificationCta(contractNumber).blockingGet();

        // If any of the three values is missing, nothing is cleared and false is returned.
        if (optTitle.isPresent() && optText.isPresent() && optCta.isPresent()) {
            // removeFlag is started with no result or error handler, before the timer is built;
            // with a shrink time of 300 the timer waits 600 ms.
            contractConfig.removeFlag(contractNumber).subscribe();
            // Waits for twice the shrink animation before handing over the values
            // on the main thread: the timer runs there, so doFinally calls back there.
            Observable.timer(resources.getInteger(R.integer.shrink_animation_time) * 2, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doFinally(new ThreeValueRunnable(callback, optTitle, optCta, optText))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            // The callback receives title, call to action, then text, the order given to
            // ThreeValueRunnable.
            return true;
        }
        return false;
    }
}
