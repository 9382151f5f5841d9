/*
 * Defers a meter-reading load until call() runs. Each constructor stores the repository, the
 * cached source and a customer or friend request, and records in type which kind it got. call()
 * returns a Single built for that request: the repository builds the customer path, and the friend
 * path is assembled here.
 */
package app.api;

import cache.rx.RxCachedSourceBase;

import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest;

import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.concurrent.Callable;

public final class MeterReadingCallable implements Callable {
   /**
    * 0 for a customer request and 1 for a friend one; only the constructors set it.
    */
   public final int type;
   public final MeterReadingRepositoryImpl repository;
   public final RxCachedSourceBase client;
   public final Object request;

   public MeterReadingCallable(MeterReadingRepositoryImpl repository, RxCachedSourceBase client, CustomerMeterReadingsRequest request) {
      this.type = 0;
      this.repository = repository;
      this.client = client;
      this.request = request;
   }

   public MeterReadingCallable(MeterReadingRepositoryImpl repository, RxCachedSourceBase client, FriendMeterReadingsRequest request) {
      this.type = 1;
      this.repository = repository;
      this.client = client;
      this.request = request;
   }

   @Override
   public final Object call() {
      switch(this.type) {
      case 0:
          // Type 0 is set only by the constructor that takes a CustomerMeterReadingsRequest, so
          // this cast matches what was stored.
          return this.repository.fetchCustomerReadings(this.client, (CustomerMeterReadingsRequest)this.request);
      default:
          MeterReadingRepositoryImpl repository = this.repository;
          RxCachedSourceBase client = this.client;
          FriendMeterReadingsRequest friendRequest = (FriendMeterReadingsRequest)this.request;
          // Unlike the customer path, the friend path goes straight to fetchCachedOrNetwork with
          // no cache-first check.
          io.reactivex.Single source = client.fetchCachedOrNetwork(friendRequest);
          DomainMapper callback = DomainMapper.FRIEND_READINGS_CALLBACK;
          io.reactivex.internal.operators.single.SingleMap handled = new io.reactivex.internal.operators.single.SingleMap<>(source,
                  callback);
          // Errors from the fetch or from FRIEND_READINGS_CALLBACK resume with the single built by
          // kf.ResultMapper's fallback for the same repository, client and request.
          kf.ResultMapper fallback = new kf.ResultMapper(repository, client, friendRequest);
          return new SingleResumeNext<>(handled, fallback);
      }
   }
}
