/*
 * Syncs billing data for a user. It first reads the stored billing data, then waits for the
 * pending billing, combines the two, and hands the result on to a flow mapper; any error is also
 * passed to a consumer.
 */
package app.contracts;

import app.billing.ScreenFlowMapper;
import app.repository.BillingRepository;
import app.repository.UserSettingsRepository;
import app.rx.InstallmentResultCombiner;
import app.survey2.ResultConsumer;

import io.reactivex.Completable;
import io.reactivex.Single;

public class OfflineReadingSyncer implements PaymentRepository {
	public final BillingRepository gateway;
	public final UserSettingsRepository store;

	public OfflineReadingSyncer(BillingRepository gateway, UserSettingsRepository store) {
		this.gateway = gateway;
		this.store = store;
	}

	@Override
	public void sync(String userName) {
		// blockingGet on a Completable returns the error rather than throwing it, so this call
		// waits for the sync and then returns normally even when the sync fails.
		buildSyncCompletable(userName).blockingGet();
	}

	public Completable buildSyncCompletable(String userName) {
		// The stored list is read before the network's answer replaces it.
		Single stored = gateway.getOptionalBillingData(userName).cache();
		// delaySubscription(stored) starts the pending billing request only after the stored data
		// has been emitted.
		return Single.zip(stored, gateway.getPendingBilling(userName).delaySubscription(stored), InstallmentResultCombiner.COMBINE)
			.flatMapCompletable(new ScreenFlowMapper(this, userName))
			.doOnError(new ResultConsumer(this, userName));
	}
}
