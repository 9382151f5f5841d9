/*
 * Fetches a contract's meter readings and turns them into either a turnus-end flag or a
 * SolroRaInfo, both delivered as Singles. isTurnusEndReached answers false right away for a
 * missing or non-Yello contract, and otherwise maps the readings with ScreenFlowMapper using the
 * turnus end date. loadSolroRa fetches readings for any contract and passes them through
 * OverviewMapper and then SolroRaMapper. Each mapper is constructed with this service and the
 * values read from the contract.
 */
package app.solrora;

import app.billing.ScreenFlowMapper;
import app.contracts2.Contract;
import app.demomode.MeterReadingRepository;
import app.meterreading3.MeterReadingSummary;
import kf.OverviewMapper;
import app.presenters.ApiHolder;
import app.presenters.PresenterComponents;
import io.reactivex.Single;
import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;
import app.survey2.SolroRaMapper;

import java.util.List;

import org.threeten.bp.LocalDate;

public class SolroRaService {

    public List<MeterReadingSummary> contracts;
    public final PresenterComponents turnusRepository;
    public final ConsumptionRepository contractRepository;
    public final MeterReadingRepository contractService;
    public final TelviVikRepository mapper;
    public final ApiHolder dateCalculator;

    public SolroRaService(final PresenterComponents turnusRepository,
                               final ConsumptionRepository contractRepository,
                               final MeterReadingRepository contractService,
                               final TelviVikRepository mapper,
                               final ApiHolder dateCalculator) {
        this.turnusRepository = turnusRepository;
        this.contractRepository = contractRepository;
        this.contractService = contractService;
        this.mapper = mapper;
        this.dateCalculator = dateCalculator;
    }

    public Single<Boolean> isTurnusEndReached(final Contract contract) {

        // A null contract and a non-Yello contract both end up in Single.just(false) without
        // touching the meter reading repository.
        if (contract != null && contract.isYelloContract()) {

            // Only the date part of the turnus end is kept; its time of day does not reach the
            // mapper.
            final LocalDate date = contract.getTurnusEnd().toLocalDate();
            // Passing true matches isYelloContract here, since this branch only runs for Yello
            // contracts; loadSolroRa passes the same flag.
            return contractService.getMeterReadings(true, contract.getContractNumber())
                    .map(new ScreenFlowMapper(this, date));
        }

        return Single.just(Boolean.FALSE);
    }

    public Single<SolroRaInfo> loadSolroRa(final Contract contract) {

        // There is no null check here, so a null contract throws NullPointerException when this
        // method is called rather than as an error of the returned Single.
        final boolean isYello = contract.isYelloContract();
        final LocalDate date = contract.getTurnusEnd().toLocalDate();
        final String contractNumber = contract.getContractNumber();

        // The OverviewMapper step runs before the SolroRaMapper, and both receive the
        // contract read above.
        return contractService.getMeterReadings(isYello, contractNumber)
                .flatMap(new OverviewMapper(this, contract, isYello))
                .map(new SolroRaMapper(this, contract, date, contractNumber));
    }
}
