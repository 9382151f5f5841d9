/*
 * Turns freshly loaded UserContracts into one Completable that brings the local state up to date.
 * The steps are: reject a load with neither contracts nor statuses, then save paper communication,
 * then load the friends profile when needed. Next, per-contract syncs and campaign updates run,
 * and the welcome statuses are stored. Last comes an optional contracts-added notification.
 * Success ends in ContractReminderTask, and any error is logged.
 */
package app.contracts;

import app.base.ErrorLogConsumer;
import app.base.ReadingFilter;
import app.contracts2.UserContracts;
import app.notify.ContractReminderTask;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.ContractDataRepository;

import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.stream.Collectors;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ContractsDataLoader implements io.reactivex.functions.Function {
    public final ContractDataRepository repository;
    /**
     * Number of contracts known before this load, with 0 meaning none. It is compared with the new
     * count to decide on the notification.
     */
    public final int previousContractCount;

    public ContractsDataLoader(ContractDataRepository contractDataRepository, int i) {
        this.repository = contractDataRepository;
        this.previousContractCount = i;
    }

    @Override
    public final Object apply(Object obj) {
        Completable completable;
        ContractDataRepository contractDataRepository = this.repository;
        int i = this.previousContractCount;
        UserContracts userContracts = (UserContracts) obj;
        Objects.requireNonNull(contractDataRepository);
        // The load is rejected only when both lists are empty. A load with welcome statuses and no
        // contracts still goes through.
        if (userContracts.getContracts().isEmpty() && userContracts.getDalmeZoStatuses().isEmpty()) {

            // Because each later step is joined with andThen, this error stops every step after it
            // and reaches doOnError.
            completable = Completable.error(new IllegalStateException(contractDataRepository.context.getString(R.string.error_data_contracts_empty)));
        }
        else {
            completable = Completable.complete();
        }
        Completable withPaperCommunication = completable
            .andThen(contractDataRepository.userSettingsRepository.setPaperCommunication(!userContracts.getPaperCommunicationContracts().isEmpty()));
        Completable tariffStatus;
        // The friends profile is fetched only when some contract matches NEEDS_TARIFF_STATUS. Its
        // value is dropped and only success or failure counts.
        if (userContracts.getContracts().stream().anyMatch(ReadingFilter.NEEDS_TARIFF_STATUS)) {
            Single tariffStatusSingle = contractDataRepository.friendsProfileRepository.getFriendsProfile();
            Objects.requireNonNull(tariffStatusSingle);
            tariffStatus = Completable.fromSingle(tariffStatusSingle);
        }
        else {
            tariffStatus = Completable.complete();
        }
        // Two groups run at the same time: the offline reading syncs (kind 1) and the settings
        // updates (kind 0). After the settings updates come the campaign updates, whose errors are
        // turned into completion so they cannot fail the load.
        Completable contractUpdates = withPaperCommunication
            .andThen(tariffStatus)
            .andThen(Completable.merge(Arrays.asList(new Completable[]{Completable.merge((List) userContracts.getContracts().stream().map(new ContractMapper(contractDataRepository, 1)).collect(Collectors.toList())), Completable.merge((List) userContracts.getContracts().stream().map(new ContractMapper(contractDataRepository, 0)).collect(Collectors.toList())).andThen(contractDataRepository.campaignRepository.buildContractUpdates(userContracts).onErrorComplete())})));
        ContractCallable contractUpdateIfLoaded = new ContractCallable(contractDataRepository, userContracts);
        // defer makes ContractCallable store the welcome statuses only once all earlier steps have
        // completed.
        Completable withWelcomeStatuses = contractUpdates.andThen(Completable.defer(contractUpdateIfLoaded));
        // only when contracts were added to an already known set
        Maybe contractsAdded = Single.just(i > 0 && i < userContracts.getContracts().size()).filter(ConditionPredicate.IDENTITY);
        DalmeZoLoader pendingReadings = new DalmeZoLoader(contractDataRepository, 1);
        // The offline reading count is checked and the chain goes on only when no reading is
        // pending. Then the contracts-added flag is set and, for 2 to 3, an event with 2 and 3 is
        // posted.
        Maybe notification = new MaybeFlatMapSingle<>(contractsAdded, pendingReadings).filter(NotBooleanPredicate.INSTANCE).doOnSuccess(new CampaignMessageConsumer(contractDataRepository, 1)).doOnSuccess(new ContractsAddedNotifier(i, userContracts));
        // Errors from the notification step are swallowed, so it can never fail the whole load.
        return withWelcomeStatuses
            .andThen(notification.ignoreElement().onErrorComplete())
            .doOnComplete(new ContractReminderTask(contractDataRepository, userContracts))
            .doOnError(ErrorLogConsumer.LOG_ERROR);
    }
}
