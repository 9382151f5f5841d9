/*
 * Acts as one function object for six mappings, chosen by the constructor that built it and run by
 * apply() on the value it receives. The owner carries the services a mapping needs and the three
 * args carry values captured at construction, so apply() only adds the incoming value. The
 * mappings submit survey answers, assemble meter-reading overview data, derive an installment
 * state, compare energy consumption, build current-consumption data and choose the turnus change
 * view state. Several of them call blockingGet, so apply() can block its thread until a service
 * answers. The consumption-data mapping writes previousConsumption into its TelviVikContext, and
 * the comparison mapping compares only when the context it reads holds that value.
 */
package app.survey2;

import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;
import de.zalnolor.incontrol.turnus_change.SolroRaViewState;
import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;
import de.zalnolor.repository_contract.user_data.ContractType;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import app.functions.ThrowingFunction;

import app.meterreading.ReadingUtils;

import app.presenters.ApiHolder;
import app.presenters.PresenterComponents;

import app.solrora.SolroRaInfo;
import app.solrora.SolroRaService;

import app.contracts.ContractFilter;

import app.contracts2.Contract;

import app.contract.rx.ContractDataMapper;
import app.contract.rx.InstallmentCheckMapper;

import app.demomode.UserData;

import app.dates.DaysSinceCalculator;

import app.installment2.InstallmentCheckContext;
import app.installment2.LatestEntries;

import app.meterreading3.MeterReadingSummary;

import app.rx.InstallmentServices;

import lanteza.TelviVikContext;
import lanteza.TelviVikDependencies;

import app.repository.TelviVikRepository;

import consumption.ConsumptionSummary;

import app.logging.Logger;

import kf.MeterReadingData;
import kf.OverviewHolder;
import kf.OverviewRepositories;

import costs.ConsumptionCost;

import installment.ConsumptionReport;

import mappers.ContractItemMapper;
import mappers.ForecastErrorMapper;

import io.reactivex.Single;

public final class SolroRaMapper implements ThrowingFunction {
  // Selects which of the mappings below apply() runs.
  public final int kind;

  /**
   * Typed as Object because each kind stores a different owner; apply() casts it back to the type
   * its constructor took.
   */
  public final Object owner;

  public final Object secondArg;

  public final Object thirdArg;

  public final Object firstArg;

  /**
   * Kind 0: firstArg and thirdArg go to the NPS score submission, secondArg to the additional
   * answer.
   */
  public SolroRaMapper(DataGateway owner, String firstArg, String secondArg,
      String thirdArg) {
    this.kind = 0;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  public SolroRaMapper(OverviewRepositories owner, ConsumptionSummary firstArg,
      UserData secondArg, Contract thirdArg) {
    this.kind = 1;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  public SolroRaMapper(InstallmentServices owner,
      Optional firstArg,
      Optional secondArg,
      Contract thirdArg) {
    this.kind = 2;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  public SolroRaMapper(TelviVikDependencies owner,
      Contract firstArg,
      Optional secondArg,
      Optional thirdArg) {
    this.kind = 3;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  public SolroRaMapper(TelviVikContext owner, Contract firstArg,
      UserData secondArg, Optional thirdArg) {
    this.kind = 4;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  /**
   * Parameters arrive in a different order from the fields: secondArg holds the contract, thirdArg
   * the reference date and firstArg the text handed to ContractFilter.
   */
  public SolroRaMapper(SolroRaService owner, Contract secondArg,
      LocalDate thirdArg, String firstArg) {
    this.kind = 5;
    this.owner = owner;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.firstArg = firstArg;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0: {
        final DataGateway dataGateway = (DataGateway) this.owner;
        final String s = (String) this.firstArg;
        final String s2 = (String) this.secondArg;
        final String s3 = (String) this.thirdArg;
        final SubmissionResponse submissionResponse = (SubmissionResponse) obj;
        Objects.requireNonNull(dataGateway);
        final String submissionId = submissionResponse.getSubmissionId();
        // Both submissions use the id from the response; andThen runs the NPS score submission
        // after the additional answer completes, though submitNpsScore itself is already called
        // while the chain is built.
        return dataGateway.gateway.submitAdditionalAnswer(s2, submissionId).andThen(dataGateway.gateway.submitNpsScore(s, submissionId, s3));
      }
      case 1: {
        final OverviewRepositories overviewRepositories = (OverviewRepositories) this.owner;
        final ConsumptionSummary consumptionSummary = (ConsumptionSummary) this.firstArg;
        final UserData meterReadingsData = (UserData) this.secondArg;
        final Contract contract = (Contract) this.thirdArg;
        final ConsumptionReport consumptionReport = (ConsumptionReport) obj;
        // Waits on the calling thread for the demo-mode flag, which becomes the first value of the
        // MeterReadingData.
        final Boolean b = overviewRepositories.costService.shouldShowDemoMode().blockingGet();
        final OverviewHolder holder = overviewRepositories.holder;
        final boolean dataAvailable = b;
        final ConsumptionCost predictedCost = consumptionSummary.getPredictedCost();
        final List meterReadingSummaries = meterReadingsData.meterReadings;
        // A single pending reading for this contract number is enough to make this 1, which forces
        // the offline reading state below.
        final int hasOfflineReadings = overviewRepositories.pricingService.countPendingReadings(contract.getContractNumber()) > 0 ? 1 : 0;
        final Boolean yelloContract = contract.isYelloContract();
        Objects.requireNonNull(holder);
        final Optional<Double> currentInstallmentEuro = consumptionReport.getCurrentInstallmentEuro();
        final Double v = 0.0;
        final double n = currentInstallmentEuro.orElse(v);
        final Optional<Integer> openInstallmentsCount = consumptionReport.getOpenInstallmentsCount();
        final Integer n2 = 0;
        final Object o = openInstallmentsCount.orElse(n2);
        final Optional<Double> bookedInstallmentAmountInTurnus = consumptionReport.getBookedInstallmentAmountInTurnus();
        final int openInstallments = ((Integer) o).intValue();
        final Object orElse = bookedInstallmentAmountInTurnus.orElse(v);

        // Missing installment values count as zero. For example a current installment of 50.0, 3
        // open installments and 120.0 already booked give 50.0 * 3 + 120.0 = 270.0; with a
        // predicted total of 255.4 the remaining 14.6 rounds to 15 and the forecast cost to 255.
        final double installmentSum = n * openInstallments + (double) orElse;
        // Math.round rounds halves up to a long, so 269.5 becomes 270 before being stored as a
        // double.
        final double roundedActualInstallment = Math.round(installmentSum);
        final double roundedRemainingToPay = Math.round(installmentSum - predictedCost.getTotalCostInEuro());
        final DaysSinceCalculator source = holder.source;
        // findMostRecent is run twice on the same list, once for the day count and once for the
        // reading state.
        final Optional<MeterReadingSummary> summaries = source.findMostRecent(meterReadingSummaries);
        int intValue = source.daysSinceOrEmpty(summaries).get();
        final int roundedForecastCost = (int) Math.round(predictedCost.getTotalCostInEuro());
        final Optional<MeterReadingSummary> mostRecent = holder.source.findMostRecent(meterReadingSummaries);
        // Pending offline readings take precedence; otherwise the most recent summary decides
        // plausible or implausible, and with no summary at all the state is null.
        final MeterReadingState readingState = hasOfflineReadings != 0 ? MeterReadingState.offline
            : mostRecent.isPresent()
            ? mostRecent.get().isPlausible() ? MeterReadingState.plausible : MeterReadingState.implausible : null;
        final LocalDate startDate = predictedCost.getStartDate();
        final LocalDate endDate = predictedCost.getEndDate();
        Objects.requireNonNull(holder.data);
        boolean onlyShowOfflineReading;
        // The flag is set only when isYelloContract() is false and the open installment count is
        // missing or below 1: a count of 0 gives true, a count of 1 gives false.
        if (!yelloContract) {
          final Optional<Integer> openInstallmentsCount2 = consumptionReport.getOpenInstallmentsCount();
          final boolean present = openInstallmentsCount2.isPresent();
          if (!present || (int) openInstallmentsCount2.get() < 1) {
            onlyShowOfflineReading = true;
          } else {
            onlyShowOfflineReading = false;
          }
        } else {
          onlyShowOfflineReading = false;
        }
        MeterReadingData meterReadingData2 = new MeterReadingData(dataAvailable, roundedActualInstallment, roundedRemainingToPay, intValue, roundedForecastCost, readingState, startDate, endDate, onlyShowOfflineReading);
        return meterReadingData2;
      }
      case 2: {
        final InstallmentServices installmentServices = (InstallmentServices) this.owner;
        final Optional optional = (Optional) this.firstArg;
        final Optional optional2 = (Optional) this.secondArg;
        final Contract contract = (Contract) this.thirdArg;
        final ConsumptionReport consumptionReport = (ConsumptionReport) obj;
        Objects.requireNonNull(installmentServices);
        ConsumptionCost predictedCost;
        boolean readingOutdated;
        // Without a summary, predictedCost is null and readingOutdated false; when firstArg is
        // present, secondArg must be present too, because its get() is called unchecked.
        if (optional.isPresent()) {
          predictedCost = ((ConsumptionSummary) optional.get()).getPredictedCost();
          final List values = ((UserData) optional2.get()).meterReadings;
          final DaysSinceCalculator daysSinceCalculator = installmentServices.logger;
          // Outdated means more than 30 days since the most recent reading: 31 days gives true,
          // exactly 30 gives false.
          readingOutdated = ((Integer) daysSinceCalculator.daysSinceOrEmpty(daysSinceCalculator.findMostRecent(values)).get()).intValue() > 30;
        } else {
          predictedCost = null;
          readingOutdated = false;
        }
        return installmentServices.stateMapper.map(contract, consumptionReport, predictedCost, readingOutdated);
      }
      case 3: {
        final TelviVikDependencies telviVikDependencies = (TelviVikDependencies) this.owner;
        final Contract contract = (Contract) this.firstArg;
        final Optional optional = (Optional) this.secondArg;
        final Optional optional2 = (Optional) this.thirdArg;
        final InstallmentCheckContext installmentCheckContext = (InstallmentCheckContext) obj;
        final TelviVikContext context = telviVikDependencies.context;
        Objects.requireNonNull(context);
        Single orError;
        // A comparison runs only when thirdArg, secondArg and the context's total and previous
        // consumption are all present; kind 4 is the mapping in this class that sets
        // previousConsumption.
        if (optional2.isPresent() && context.totalConsumption.isPresent() && optional.isPresent() && context.previousConsumption.isPresent()) {
          final TelviVikRepository telviVikRepository = context.api;
          final double doubleValue = (double) optional2.get();
          final double doubleValue2 = context.totalConsumption.get();
          final LocalDateTime turnusStart = contract.getTurnusStart();
          final LocalDateTime turnusEnd = contract.getTurnusEnd();
          final double doubleValue3 = context.previousConsumption.get();
          final double doubleValue4 = (double) optional.get();
          final double pastYearConsumption = contract.getPastYearConsumption();
          LocalDate latestDate;
          // A failed meter-reading fetch does not stop the comparison: the exception is logged and
          // LocalDate.MIN is used as the latest date instead.
          try {
            final Single b2 = context.consumptionApi.getMeterReadings(contract.isYelloCustomer(), contract.getContractNumber());
            final UserData o2 = (UserData) b2.blockingGet();
            latestDate = LatestEntries.getLatestDate(o2.meterReadings);
          } catch (Exception ex) {
            Logger.e(ex);
            latestDate = LocalDate.MIN;
          }
          // compareEnergy gets thirdArg's value first and secondArg's value sixth, the context's
          // total and previous consumption second and fifth, and the turnus start and end third
          // and fourth.
          final Single comparison = telviVikRepository.compareEnergy(doubleValue, doubleValue2, turnusStart, turnusEnd, doubleValue3, doubleValue4, pastYearConsumption, latestDate);
          final ContractDataMapper mapper = ContractDataMapper.OPTIONAL_COMPARISON;
          Objects.requireNonNull(comparison);
          orError = comparison.map(mapper);
        } else {
          // When a value is missing the result is a Single holding an empty Optional, so later
          // steps still get a value rather than an error.
          orError = Single.just(Optional.empty());
        }
        Objects.requireNonNull(installmentCheckContext);
        // Both branches finish with an InstallmentCheckMapper built from the incoming context.
        return orError.map(new InstallmentCheckMapper(installmentCheckContext));
      }
      case 4: {
        final TelviVikContext telviVikContext = (TelviVikContext) this.owner;
        final Contract contract = (Contract) this.firstArg;
        final UserData meterReadingsData = (UserData) this.secondArg;
        final Optional costForecast = (Optional) this.thirdArg;
        final Double consumption = (Double) obj;
        Objects.requireNonNull(telviVikContext);
        // Overwrites previousConsumption on the context with the incoming value, which a later
        // kind 3 mapping on that context needs before it compares; a null consumption is stored as
        // an empty Optional.
        telviVikContext.previousConsumption = Optional.ofNullable(consumption);
        final LocalDate latestDate = LatestEntries.getLatestDate(meterReadingsData.meterReadings);
        // The comparison result is set to empty; this mapping never fills it.
        final Optional<ComparisionResult> comparisionResult = Optional.empty();
        Optional.empty();
        // Consumption runs from the turnus start date, with its time of day dropped, to the date
        // of the latest meter reading.
        final LocalDate consumptionStart = contract.getTurnusStart().toLocalDate();
        final double consumptionValue = consumption;
        final ContractType contractType = contract.getContractType();
        final TelviVikCurrentConsumptionData telviVikCurrentConsumptionData = new TelviVikCurrentConsumptionData(consumptionStart, latestDate, consumptionValue, costForecast, contractType);
        telviVikCurrentConsumptionData.setComparisionResult(comparisionResult);
        return telviVikCurrentConsumptionData;
      }
      default: {
        final SolroRaService solroRaService = (SolroRaService) this.owner;
        final Contract contract = (Contract) this.secondArg;
        final LocalDate nowDate = (LocalDate) this.thirdArg;
        final String firstArg3 = (String) this.firstArg;
        final ConsumptionReport consumptionReport2 = (ConsumptionReport) obj;

        // The due date and the turnus end are passed unchanged into SolroRaInfo; only the view
        // state is worked out here.
        final Optional<LocalDate> nextInstallmentDueDate = consumptionReport2.getNextInstallmentDueDate();

        Objects.requireNonNull(solroRaService);

        final LocalDateTime turnusEnd = contract.getTurnusEnd();

        final PresenterComponents components = solroRaService.turnusRepository;
        final boolean installmentConsultationPossible = consumptionReport2.getInstallmentConsultationPossible();
        final boolean customerIsBadPayer = consumptionReport2.getCustomerIsBadPayer();
        final Optional<Integer> openInstallmentsCount2 = consumptionReport2.getOpenInstallmentsCount();
        final ApiHolder apiHolder = solroRaService.dateCalculator;
        final List<MeterReadingSummary> contracts = solroRaService.contracts;
        // Blocks until the offline readings arrive; they join the list only when the Optional is
        // present, after ContractFilter built from firstArg keeps the matching ones.
        final Optional<List<OfflineMeterReading>> optional3 = (Optional) apiHolder.client.getOfflineMeterReadings().blockingGet();
        // Date candidates start with the service's summaries, each mapped to a forecast error
        // entry.
        final List list2 = (List) contracts.stream().map(ContractItemMapper.TO_FORECAST_ERROR).collect(Collectors.toList());
        final boolean present2 = optional3.isPresent();
        if (present2) {
          list2.addAll((Collection) optional3.get().stream().filter(
              new ContractFilter(firstArg3, 7)).map(ForecastErrorMapper.FROM_OFFLINE_READING)
              .collect(Collectors.toList()));
        }
        // The latest date among all entries drives the windows below; with no entries no turnus
        // change view is needed.
        final Optional optional6 = list2.stream().map(ForecastErrorMapper.TO_DATE).max(Comparator.naturalOrder());
        Objects.requireNonNull(components);
        final boolean present3 = optional6.isPresent();
        SolroRaViewState viewState;
        if (!present3) {
          viewState = SolroRaViewState.NO_TURNUS_CHANGE_VIEW_NEEDED;
        } else {
          // With D as the given date, today is checked against three windows: from D-60 up to but
          // excluding D-14, then D-14 to D-1, then D to D+28, the last two inclusive at both ends;
          // nowDate3 and nowDate4 both hold D-14.
          final LocalDate nowDate2 = nowDate.minusDays(60L);
          final LocalDate nowDate3 = nowDate.minusDays(14L);
          final LocalDate nowDate4 = nowDate.minusDays(14L);
          final LocalDate nowDate5 = nowDate.minusDays(1L);
          final LocalDate nowDate6 = nowDate.plusDays(28L);
          final LocalDate date = components.helper.getToday();
          final boolean onOrAfter = ReadingUtils.isOnOrAfter(date, nowDate2);
          // In the first window the view changes only when the open installment count is missing
          // or below 2; with today at D-20, one open installment and a bad payer the result is the
          // last-chance view without date, while two open installments fall through the later
          // checks to no view.
          if (onOrAfter && date.isBefore(nowDate3) && (!openInstallmentsCount2.isPresent() || openInstallmentsCount2.get() < 2)) {
            Objects.requireNonNull(components.meterReadingPresenter);
            if (customerIsBadPayer) {
              viewState = SolroRaViewState.INSTALLMENT_CHANGE_LAST_CHANCE_WITHOUT_DATE;
            } else if (installmentConsultationPossible) {
              viewState = SolroRaViewState.INSTALLMENT_CHANGE_LAST_CHANCE;
            } else {
              viewState = SolroRaViewState.INSTALLMENT_CHANGE_PAUSED;
            }
          } else if (ReadingUtils.isOnOrAfter(components.helper.getToday(), nowDate4) && ReadingUtils.isOnOrBefore(components.helper.getToday(), nowDate5)) {
            final LocalDate date3 = (LocalDate) optional6.get();
            Objects.requireNonNull(components.invoiceListPresenter);
            // With consultation possible, or the latest reading outside D-14 to D-1, a reading
            // within D-14 to D+28 counts as complete and any other asks for a reading with date;
            // with today at D-5, a reading at D-3 and no consultation the state is paused, or last
            // chance without date for a bad payer.
            if (installmentConsultationPossible || (!ReadingUtils.isOnOrAfter(date3, nowDate4) || !ReadingUtils.isOnOrBefore(date3, nowDate5))) {
              if (ReadingUtils.isOnOrAfter(date3, nowDate4) && ReadingUtils.isOnOrBefore(date3, nowDate6)) {
                viewState = SolroRaViewState.INVOICING_DATA_COMPLETE;
              } else {
                viewState = SolroRaViewState.ENTER_CURRENT_METER_READING_WITH_DATE;
              }
            } else if (customerIsBadPayer) {
              viewState = SolroRaViewState.INSTALLMENT_CHANGE_LAST_CHANCE_WITHOUT_DATE;
            } else {
              viewState = SolroRaViewState.INSTALLMENT_CHANGE_PAUSED;
            }
          } else if (ReadingUtils.isOnOrAfter(components.helper.getToday(), nowDate) && ReadingUtils.isOnOrBefore(components.helper.getToday(), nowDate6)) {
            final LocalDate b2 = (LocalDate) optional6.get();
            Objects.requireNonNull(components.contractDetailsPresenter);
            // From D to D+28 a view appears only when the latest reading lies outside D-14 to
            // D+28: a reading at D-30 asks for a current reading without date, one at D-10 needs
            // no view.
            if (b2.isBefore(nowDate4) || b2.isAfter(nowDate6)) {
              viewState = SolroRaViewState.ENTER_CURRENT_METER_READING_NO_DATE;
            } else {
              viewState = SolroRaViewState.NO_TURNUS_CHANGE_VIEW_NEEDED;
            }
          } else {
            // Today outside all three windows, such as D-61 or D+29, needs no view.
            viewState = SolroRaViewState.NO_TURNUS_CHANGE_VIEW_NEEDED;
          }
        }
        final SolroRaInfo solroRaInfo = new SolroRaInfo(nextInstallmentDueDate, turnusEnd, viewState);
        return solroRaInfo;
      }
    }
  }

}
