/*
 * Holds six collaborators passed in once through the constructor and exposes them as public final
 * fields. It adds no behaviour of its own, so callers read the fields directly and must go by each
 * field's type.
 */
package app.rx;

import app.dates.DaysSinceCalculator;
import app.demomode.MeterReadingRepository;
import app.menu2.ActionItemMenuHelper;
import app.repository.BillingRepository;
import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;

public class InstallmentServices {

  public final ActionItemMenuHelper stateMapper;

  public final ConsumptionRepository cache;

  public final BillingRepository source;

  public final DaysSinceCalculator logger;

  public final MeterReadingRepository meterReadingRepository;

  public final TelviVikRepository mapper;

  /**
   * Fields are filled by type, not by parameter name: mapper receives the TelviVikRepository
   * and meterReadingRepository the MeterReadingRepository.
   */
  public InstallmentServices(BillingRepository observable, TelviVikRepository errorHandler, MeterReadingRepository mapper, ConsumptionRepository elementsFlowable, ActionItemMenuHelper actionItemMenuHelper, DaysSinceCalculator iInstallmentStorageWriter) {
    // The same holds for the rest: source takes the BillingRepository, cache the
    // ConsumptionRepository, stateMapper the ActionItemMenuHelper and logger the
    // DaysSinceCalculator.
    this.source = observable;
    this.mapper = errorHandler;
    this.meterReadingRepository = mapper;
    this.cache = elementsFlowable;
    this.stateMapper = actionItemMenuHelper;
    this.logger = iInstallmentStorageWriter;
  }

}
