package app.contracts;

import app.base.ErrorLogConsumer;
import app.base.ReadingFilter;
import app.contracts2.UserContracts;
import app.notify.ContractReminderTask;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.ContractDataRepository;

import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;

import java.util.stream.Collectors;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Turns freshly loaded user contracts into one chain. It covers the empty check, paper
 * communication, tariff status, cancellations, settings, campaign updates, welcome statuses, the
 * contracts-added notice, the reminder and error logging.
 */
public final class ContractsDataLoader implements io.reactivex.functions.Function {
    public final ContractDataRepository repository;
    public final int previousContractCount;

    public ContractsDataLoader(ContractDataRepository contractDataRepository, int i) {
        this.repository = contractDataRepository;
        this.previousContractCount = i;
    }

    @Override
    public final Object apply(Object obj) {
        xl.a_2 completable;
        ContractDataRepository contractDataRepository = this.repository;
        int i = this.previousContractCount;
        UserContracts userContracts = (UserContracts) obj;
        Objects.requireNonNull(contractDataRepository);
        // Only when both contracts and welcome statuses are empty does the chain start with an
        // IllegalStateException carrying the localized error_data_contracts_empty text.
        if (userContracts.getContracts().isEmpty() && userContracts.getDalmeZoStatuses().isEmpty()) {

            completable = new gm.c_2(new IllegalStateException(contractDataRepository.context.getString(R.string.error_data_contracts_empty)));
        }
        else {
            completable = gm.b_2.a;
        }
        xl.a_2 withPaperCommunication = completable
            .d(contractDataRepository.meterReadingRepository.setPaperCommunication(!userContracts.getPaperCommunicationContracts().isEmpty()));
        xl.a_2 tariffStatus;
        // The tariff status is requested only if some contract matches NEEDS_TARIFF_STATUS.
        if (userContracts.getContracts().stream().anyMatch(ReadingFilter.NEEDS_TARIFF_STATUS)) {
            xl.s_2 tariffStatusSingle = contractDataRepository.tariffRepository.getTariffStatus();
            Objects.requireNonNull(tariffStatusSingle);
            tariffStatus = new gm.d_2<>(tariffStatusSingle);
        }
        else {
            tariffStatus = gm.b_2.a;
        }
        // Cancellations use ContractMapper kind 1 and settings use kind 0. The campaign updates
        // follow the settings.
        xl.a_2 contractUpdates = withPaperCommunication
            .d(tariffStatus)
            .d(xl.a_2.l(Arrays.asList(new xl.a_2[]{xl.a_2.l((List) userContracts.getContracts().stream().map(new ContractMapper(contractDataRepository, 1)).collect(Collectors.toList())), xl.a_2.l((List) userContracts.getContracts().stream().map(new ContractMapper(contractDataRepository, 0)).collect(Collectors.toList())).d(contractDataRepository.campaignRepository.buildContractUpdates(userContracts).n())})));
        // Stores welcome statuses, or cancels their pending sync when there are none.
        ContractCallable contractUpdateIfLoaded = new ContractCallable(contractDataRepository, userContracts);
        xl.a_2 withWelcomeStatuses = contractUpdates.d(new gm.a_2(contractUpdateIfLoaded, 1));
        // only when contracts were added to an already known set
        xl.h_2 contractsAdded = xl.s_2.q(i > 0 && i < userContracts.getContracts().size()).l(ConditionPredicate.IDENTITY);
        // Example: 2 known contracts and now 3 passes the check above. 0 known, as on a first
        // load, or 3 known and still 3 does not.
        DalmeZoLoader pendingReadings = new DalmeZoLoader(contractDataRepository, 1);
        // After that, pending readings must be false. Then the notice is marked shown and
        // EventContractsAdded is built with the old and new counts.
        xl.h_2 notification = new MaybeFlatMapSingle<>(contractsAdded, pendingReadings).l(NotBooleanPredicate.INSTANCE).d(new CampaignMessageConsumer(contractDataRepository, 1)).d(new ContractsAddedNotifier(i, userContracts));
        return withWelcomeStatuses
            .d(new im.j_2<>(notification).n())
            .h(new ContractReminderTask(contractDataRepository, userContracts))
            .i(ErrorLogConsumer.LOG_ERROR);
    }
}
