package app.contracts;

import app.billing.ScreenFlowMapper;
import app.repository.BillingRepository;
import app.repository.UserSettingsRepository;
import app.rx.InstallmentResultCombiner;
import app.survey2.ResultConsumer;

public class OfflineReadingSyncer implements PaymentRepository {
	public final BillingRepository gateway;
	public final UserSettingsRepository store;

	public OfflineReadingSyncer(BillingRepository gateway, UserSettingsRepository store) {
		this.gateway = gateway;
		this.store = store;
	}

	@Override
	public void sync(String userName) {
		buildSyncCompletable(userName).f();
	}

	/**
	 * Both billing lookups use the same userName and are joined by
	 * InstallmentResultCombiner.COMBINE. The mapper and the consumer also receive this syncer and
	 * userName.
	 */
	public xl.a_2 buildSyncCompletable(String userName) {
		return xl.s_2.B(gateway.getOptionalBillingData(userName), gateway.getPendingBilling(userName), InstallmentResultCombiner.COMBINE)
			.n(new ScreenFlowMapper(this, userName))
			.i(new ResultConsumer(this, userName));
	}
}
