package cache.rx

import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.Response

/**
 * Variant of RxCachedSource where every fetch takes a request body of type O, passed unchanged to
 * each step.
 */
abstract class RxCachedSourceBase<O : Any, I>() {

  /**
   * Fetch fresh data from the network.
   *
   * If no fresh data could be fetched, fall back to any cached data.
   *
   * @return The response from the network, the cache or an error
   */
  abstract fun fetchCachedOrNetwork(requestBody: O): Single<Response<I>>

  /**
   * Fetch data as soon as possible, maybe from the cache.
   *
   * @return The response from cache, the network or an error
   */
  abstract fun fetchMaybeCached(requestBody: O): Maybe<Response<I>>

  /**
   * Fetch fresh data from the cache or network. By default this emits whatever
   * [fetchMaybeCached] emits.
   *
   * @return The response from cache or network
   */
  open fun fetchIfFresh(requestBody: O): Maybe<Response<I>> {
    return fetchMaybeCached(requestBody)
  }

  /**
   * Try to fetch fresh data from the cache or network. If data is not fresh enough,
   * try to fetch data directly from the network, regardless of cache setting.
   *
   * @return The newly fetched response or cached one
   */
  open fun fetchOrFallback(requestBody: O): Single<Response<I>> {
    // Falls back only when fetchIfFresh completes empty, not when it errors. The defer means
    // fetchCachedOrNetwork is not called, and no call is built, unless the fallback is needed.
    return fetchIfFresh(requestBody)
      .switchIfEmpty(Single.defer { fetchCachedOrNetwork(requestBody) })
  }

}
