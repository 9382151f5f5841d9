package cache.rx

import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.Response

/**
 * Cache-aware source for a response fetched without a request body. The Single methods always end
 * with a response or an error. The Maybe methods may also complete empty.
 */
abstract class RxCachedSource<I>() {

  /**
   * Fetch fresh data from the network.
   *
   * If no fresh data could be fetched, fall back to any cached data.
   *
   * @return The response from the network, the cache or an error
   */
  abstract fun fetchCachedOrNetwork(): Single<Response<I>>

  /**
   * Fetch data as soon as possible, maybe from the cache.
   *
   * @return The response from cache, the network or an error
   */
  abstract fun fetchMaybeCached(): Maybe<Response<I>>

  /**
   * Fetch fresh data from the cache or network. So this is not meant to implement
   * "stale-while-revalidate" strategy. The contract is: if data is emitted, it must
   * not be older than the max-age defined contructor.
   *
   * @return The filtered response from cache or network
   */
  abstract fun fetchIfFresh(): Maybe<Response<I>>

  /**
   * Try to fetch fresh data from the cache or network. If data is not fresh enough,
   * try to fetch data directly from the network, regardless of cache setting.
   *
   * @return The newly fetched response or cached one
   */
  abstract fun fetchOrFallback(): Single<Response<I>>
}
