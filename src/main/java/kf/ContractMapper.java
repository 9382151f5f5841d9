/*
 * Turns one user's data for one contract into a reactive stream of the overview screen state, and
 * filters turnus change info for that stream. Mode 0 can emit a fixed empty-screen state. For an
 * expired contract it maps the loaded turnus info through mode 1 and then OverviewMapper.
 * Otherwise it zips four IO-scheduled sources into OverviewCombiner: the reading result, the
 * turnus info and two demo-mode flags. ScreenResultMapper then handles any error. Mode 1 is the
 * map step inside both turnus paths.
 */
package kf;

import app.billing.ScreenResultMapper;
import app.constants.CompositeSingle;
import app.contracts2.Contract;
import app.demomode.UserData;
import app.functions.ThrowingFunction;
import io.reactivex.Single;
import app.solrora.SolroRaInfo;

import de.zalnolor.incontrol.api.model.error_handling.TwoMeterReadingsNeededException;
import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.incontrol.turnus_change.SolroRaViewState;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Optional;

import java.util.List;
import java.util.Objects;

public final class ContractMapper implements ThrowingFunction {
    // 0 builds the overview stream, 1 maps turnus change info to an optional
    public final int mode;
    public final OverviewDependencies deps;
    public final Contract contract;

    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0:
                {
                    OverviewDependencies dep = deps;
                    Contract c = contract;
                    UserData demo = (UserData) o;
                    // Read once up front so every branch reports the same pending-changes value.
                    boolean hasChanges = dep.dataStore.hasPendingChanges();
                    List readings = demo.meterReadings;
                    // Expired contracts still get a stream, because their turnus change info is
                    // loaded and placed in the state. Other empty-screen cases return at once with
                    // no loading work.
                    if (dep.invoicing.shouldShowEmptyScreen(c, readings)) {
                        boolean expired = dep.invoicing.createNoContractState(c, readings) == EmptyScreenViewState.CONTRACT_EXPIRED;
                        if (expired) {
                            Single turnusInfo = dep.turnusStore.loadSolroRa(c);
                            // The chain runs from turnus info to mode 1, which gives an Optional,
                            // and then to OverviewMapper kind 0. That step puts the Optional into
                            // a state whose empty state is CONTRACT_EXPIRED.
                            ContractMapper nextMapper = new ContractMapper(dep, c, 1);
                            SingleMap step = new SingleMap<>(turnusInfo, nextMapper);
                            OverviewMapper finalizer = new OverviewMapper(dep, readings, hasChanges);
                            return new SingleMap<>(step, finalizer);
                        }
                        boolean costsPredicted = dep.costPredictor.predictCosts(readings);
                        // Called a second time here for the non-expired state placed in the
                        // result. The fourth and fifth constructor arguments carry the cost
                        // prediction and the pending-changes flag, and there is no reading data.
                        EmptyScreenViewState emptyState = dep.invoicing.createNoContractState(c, readings);
                        OverviewState directState = new OverviewState(Optional.empty(), Optional.empty(), false, costsPredicted, hasChanges, Optional.of(emptyState), false, false);
                        return new CompositeSingle<>(directState);
                    }
                    OverviewRepositories repos = dep.repositories;
                    Objects.requireNonNull(repos);
                    Single telviVik;
                    // With zero or one reading, the first zip source fails at once. The error
                    // passes through zip to ScreenResultMapper instead of reaching the subscriber
                    // directly.
                    if (demo.meterReadings.size() < 2) {
                        telviVik = Single.error(new TwoMeterReadingsNeededException());
                    } else {
                        Single telviVikSource = repos.meterRepo.getTelviVikResult(demo.userContracts, c.getContractNumber(), c.isYelloContract(), false);
                        ResultMapper checkMapper = new ResultMapper(repos, c, demo);
                        Objects.requireNonNull(telviVikSource);
                        // ResultMapper kind 0 chains the consumption report. Its final value must
                        // be a MeterReadingData, since OverviewCombiner casts the first zipped
                        // value to that type.
                        telviVik = new SingleFlatMap<>(telviVikSource, checkMapper);
                    }
                    // Each of the four sources subscribes on the IO scheduler, so zip starts them
                    // side by side rather than one after another.
                    Single telviVikThread = telviVik.subscribeOn(dep.settings.getIoScheduler());
                    Single turnusSrc = dep.turnusStore.loadSolroRa(c);
                    ContractMapper firstTransform = new ContractMapper(dep, c, 1);
                    SingleMap firstStep = new SingleMap<>(turnusSrc, firstTransform);
                    Single turnusThread = firstStep.subscribeOn(dep.settings.getIoScheduler());
                    Single demoVisible = dep.predictor.isDemoModeShown().subscribeOn(dep.settings.getIoScheduler());
                    Single devVisible = dep.predictor.isDemoModeAvailable().subscribeOn(dep.settings.getIoScheduler());
                    OverviewCombiner combiner = new OverviewCombiner(dep, c, demo, hasChanges);
                    // Zip order fixes OverviewCombiner's arguments: reading data, turnus Optional,
                    // demo-mode shown, demo-mode available. The combined result is delivered on
                    // the computation scheduler.
                    Single combined = Single.zip(telviVikThread, turnusThread, demoVisible, devVisible, combiner).observeOn(dep.settings.getComputationScheduler());
                    ScreenResultMapper screenMapper = new ScreenResultMapper(dep, c, demo, hasChanges);
                    return new SingleResumeNext<>(combined, screenMapper);
                }
            default:
                {
                    OverviewDependencies dep = deps;
                    Contract c = contract;
                    SolroRaInfo info = (SolroRaInfo) o;
                    Objects.requireNonNull(dep);
                    // Only Yello contracts can carry turnus change info. For example, a Yello
                    // contract whose state is INVOICING_DATA_COMPLETE still gives
                    // Optional.empty().
                    if (c.isYelloContract()) {
                        Objects.requireNonNull(dep.turnusStore);
                        SolroRaViewState state = info.state;
                        boolean show = state != SolroRaViewState.NO_TURNUS_CHANGE_VIEW_NEEDED && state != SolroRaViewState.INVOICING_DATA_COMPLETE;
                        return show ? Optional.of(info) : Optional.empty();
                    }
                    return Optional.empty();
                }
        }
    }

    /**
     * The third argument becomes mode: 0 selects the overview stream and any other value selects
     * the turnus filter.
     */
    public ContractMapper(OverviewDependencies deps, Contract contract, int i) {
        this.mode = i;
        this.deps = deps;
        this.contract = contract;
    }
}
