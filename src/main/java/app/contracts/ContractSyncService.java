/*
 * Resets several stores and then refreshes them for every contract in a UserContracts. It also
 * applies a per-contract consumer to each contract.
 */
package app.contracts;

import app.contracts2.UserContracts;
import app.emptyscreen.ActionConsumer;
import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;
import app.repository.TariffRepository;
import app.repository.TimeoutProvider;

import java.util.stream.Collectors;

import java.util.List;

import io.reactivex.Completable;

public class ContractSyncService implements CampaignRepository {
	public final TimeoutProvider reader;
	public final TelviVikRepository writer;
	public final ConsumptionRepository cache;
	public final TariffRepository sync;

	public ContractSyncService(TimeoutProvider reader, TelviVikRepository writer, ConsumptionRepository cache, TariffRepository sync) {
		this.reader = reader;
		this.writer = writer;
		this.cache = cache;
		this.sync = sync;
	}

	@Override
	public Completable buildContractUpdates(UserContracts contractInfo) {
		// Each andThen step starts only after the one before it completes, and an error stops the
		// rest. The per-contract Completables are merged, so they run at the same time. An empty
		// contract list merges to an immediate completion.
		return writer.clearTelviVik()
			.andThen(reader.getContractInfo())
			.andThen(cache.clearConsumption())
			.andThen(Completable.merge((List) contractInfo.getContracts().stream()
				.map(new ContractUpdateMapper(this, contractInfo))
				.collect(Collectors.toList())));
	}

	@Override
	public void syncContracts(UserContracts contractInfo) {
		try {
			// An exception from any contract ends the loop, so the contracts after it are skipped.
			// The exception is then swallowed and the method returns normally.
			contractInfo.getContracts().stream()
				.forEach(new ActionConsumer(this, contractInfo));
		}
		catch (Exception ignored) {}
	}
}
