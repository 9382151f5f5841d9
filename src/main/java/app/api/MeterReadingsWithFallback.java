/*
 * Loads customer meter readings from a cached-or-network source and falls back when that fails.
 * Mode 0 receives an Optional, maps the fetched result, passes each success to a ResultConsumer
 * together with that Optional, and attaches a mode-1 instance as the error handler. Mode 1
 * receives the error, logs it and returns the repository's fetchCustomerReadingsOrEmpty result for
 * the same source and request.
 */
package app.api;

import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest;

import app.functions.ThrowingFunction;
import app.survey2.ResultConsumer;
import cache.rx.RxCachedSourceBase;
import logging.Logger;
import io.reactivex.internal.operators.single.SingleResumeNext;
import java.util.Optional;
import io.reactivex.Single;

public final class MeterReadingsWithFallback implements ThrowingFunction {

  // 0: load remote readings with fallback, anything else: the fallback itself
  public final int mode;
  public final MeterReadingRepositoryImpl repository;
  public final RxCachedSourceBase api;
  public final CustomerMeterReadingsRequest request;

  @Override
  public final Object apply(Object input) {
    switch (mode) {
      case 0: {
        Optional meterOptional = (Optional) input;
        Single apiResult = new io.reactivex.internal.operators.single.SingleMap<>(api.fetchCachedOrNetwork(request), DomainMapper.UNWRAP_FETCHED)
            .doOnSuccess(new ResultConsumer(repository, meterOptional));
        // SingleResumeNext calls this instance with the Throwable on error and subscribes to the
        // Single it returns; the ResultConsumer side effect does not run on that fallback path.
        MeterReadingsWithFallback fallback = new MeterReadingsWithFallback(repository, api, request, 1);
        return new SingleResumeNext<>(apiResult, fallback);
      }
      default: {
        Throwable error = (Throwable) input;
        Logger.logError(error, "Failed to get remote meter readings");
        return repository.fetchCustomerReadingsOrEmpty(api, request);
      }
    }
  }

  public MeterReadingsWithFallback(MeterReadingRepositoryImpl repository, RxCachedSourceBase api,
                                   CustomerMeterReadingsRequest request, int mode) {
    this.mode = mode;
    this.repository = repository;
    this.api = api;
    this.request = request;
  }

}
