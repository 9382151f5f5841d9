/*
 * Builds the Rx pipelines that load meter readings for one account container, either as a customer
 * or as a friend, and either straight from the network or cache-first. Mode 0 asks the repository
 * for the readings, unwraps them and combines the list with the incoming user data through
 * ReadingListCombiner. Any other mode builds the typed request from the user data and picks one of
 * four loading paths from isCustomer and fetchDirect. All fields are final, so each loader
 * instance always produces the same kind of pipeline.
 */
package app.api;

import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import de.zalnolor.repository.RequestCouldNotBeCreatedException;

import app.functions.ThrowingFunction;
import cache.rx.RxCachedSourceBase;
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmptySingle;
import io.reactivex.internal.operators.single.SingleDefer;
import java.util.List;
import io.reactivex.Single;

public final class MeterReadingsLoader implements ThrowingFunction {

  // 0 combines the fetched readings with the user data, anything else loads them per account type
  public final int mode;
  public final MeterReadingRepositoryImpl repository;
  public final boolean isCustomer;
  public final String containerId;
  public final boolean fetchDirect;

  public MeterReadingsLoader(MeterReadingRepositoryImpl repository, boolean isCustomer, String containerId, boolean fetchDirect, int mode) {
    this.mode = mode;
    this.repository = repository;
    this.isCustomer = isCustomer;
    this.containerId = containerId;
    this.fetchDirect = fetchDirect;
  }

  @Override
  public Object apply(Object input) throws RequestCouldNotBeCreatedException {
    switch (mode) {
      case 0: {
        UserDataResponse it = (UserDataResponse) input;
        // The same three flags are passed on, so in this branch the repository makes the customer
        // or friend and direct or cached choice rather than this class.
        Single fetched = repository.fetchMeterReadings(isCustomer, containerId, fetchDirect);
        io.reactivex.internal.operators.single.SingleMap unwrapped =
            new io.reactivex.internal.operators.single.SingleMap<>(fetched, ApiResponseMapper.UNWRAP_SINGLE);
        // The combiner receives the user data captured here as it together with the container id,
        // and is applied to the already unwrapped readings.
        ReadingListCombiner combiner = new ReadingListCombiner(repository, it, containerId, 0);
        return new io.reactivex.internal.operators.single.SingleMap<>(unwrapped, combiner);
      }
      default: {
        UserDataResponse it = (UserDataResponse) input;
        Single meterReadings;
        // Direct paths hand the source and request to the repository's OrEmpty helper; cached
        // paths assemble their cache-then-fetch chain here.
        if (isCustomer) {
          CustomerMeterReadingsRequest request = repository.readingMapper.createCustomerMeterReadingsRequest(it, containerId);
          if (fetchDirect) {
            meterReadings = repository.fetchCustomerReadingsOrEmpty(repository.api.getCustomerMeterReadings(containerId), request);
          } else {
            RxCachedSourceBase<CustomerMeterReadingsRequest, List<RemoteMeterReading>> s = repository.api.getCustomerMeterReadings(containerId);
            // fetchIfFresh yields a Maybe; when it completes without a value,
            // MaybeSwitchIfEmptySingle subscribes to the fallback Single instead.
            io.reactivex.Maybe cached = s.fetchIfFresh(request);
            io.reactivex.internal.operators.maybe.MaybeMap mapped = new io.reactivex.internal.operators.maybe.MaybeMap<>(cached, DomainMapper.UNWRAP_LIST);
            MeterReadingCallable callable = new MeterReadingCallable(repository, s, request);
            // SingleDefer calls MeterReadingCallable only at subscription time, so the fallback
            // request is built only when the cached Maybe turned out empty.
            SingleDefer fallback = new SingleDefer<>(callable);
            meterReadings = new MaybeSwitchIfEmptySingle<>(mapped, fallback);
          }
        } else {
          FriendMeterReadingsRequest request = repository.readingMapper.createFriendMeterReadingsRequest(it, containerId);
          if (fetchDirect) {
            meterReadings = repository.fetchFriendReadingsOrEmpty(repository.api.getFriendMeterReadings(containerId), request);
          } else {
            // Mirrors the customer cached path above, with the friend request and friend source.
            RxCachedSourceBase<FriendMeterReadingsRequest, List<RemoteMeterReading>> s = repository.api.getFriendMeterReadings(containerId);
            io.reactivex.Maybe cached = s.fetchIfFresh(request);
            // Friends unwrap with DomainMapper.UNWRAP_FRIEND_LIST, customers with
            // DomainMapper.UNWRAP_LIST; keep each with its request type.
            io.reactivex.internal.operators.maybe.MaybeMap mapped = new io.reactivex.internal.operators.maybe.MaybeMap<>(cached, DomainMapper.UNWRAP_FRIEND_LIST);
            MeterReadingCallable callable = new MeterReadingCallable(repository, s, request);
            SingleDefer fallback = new SingleDefer<>(callable);
            meterReadings = new MaybeSwitchIfEmptySingle<>(mapped, fallback);
          }
        }
        return meterReadings;
      }
    }
  }

}
