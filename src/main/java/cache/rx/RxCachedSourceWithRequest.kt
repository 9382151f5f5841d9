package cache.rx

import app.http.cache.CacheResponseChecks
import app.http.cache.CacheableBodyAccessor
import app.http.cache.CachingTag
import de.zalnolor.incontrol.api.ApiCallCache
import http.isAutoRenew
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Same strategies as RxCachedSourceNoRequest, with the request body passed to createCall on every
 * attempt.
 */
abstract class RxCachedSourceWithRequest<O : Any, I>(
  private val rxDataSourceFactory: ApiCallCache,
  private val maxAge: Duration
) : RxCachedSourceBase<O, I>(), CacheableBodyAccessor {

  /**
   * Fetch fresh data from the network.
   *
   * If no fresh data could be fetched, fall back to any cached data.
   *
   * @param requestBody The body to pass to the call
   * @return The response from the network, the cache or an error
   */
  override fun fetchCachedOrNetwork(requestBody: O): Single<Response<I>> {
    val cachingTag = CachingTag(Instant.MIN, false, this)
    val call = createCall(requestBody, cachingTag)

    return rxDataSourceFactory.executeCached(call)
      .flatMap {
        val rawResponse = it.raw()
        // Cached or unsatisfiable only-if-cached means no fresh network answer, so the same call
        // runs once more. Its result is emitted as is.
        if (CacheResponseChecks.isFromCache(rawResponse) || CacheResponseChecks.isUnsatisfiableOnlyIfCached(rawResponse)) {
          rxDataSourceFactory.executeCached(call)
        } else {
          Single.just(it)
        }
      }
  }

  /**
   * Fetch data as soon as possible, maybe from the cache.
   */
  override fun fetchMaybeCached(requestBody: O): Maybe<Response<I>> = fetchMaybeCached(requestBody, true)

  private fun fetchMaybeCached(requestBody: O, retry: Boolean): Maybe<Response<I>> {
    val cachingTag = CachingTag(Instant.MAX, true, this)
    val call = createCall(requestBody, cachingTag)

    return rxDataSourceFactory.executeCached(call)
      .flatMapMaybe {
        val rawResponse = it.raw()
        when {
          CacheResponseChecks.isUnsatisfiableOnlyIfCached(rawResponse) -> Maybe.empty()
          // Retries once with a new call when the body fails extractBody, then completes empty.
          extractBody(rawResponse) == null -> if (retry) fetchMaybeCached(requestBody, false) else Maybe.empty()
          else -> Maybe.just(it)
        }
      }
      .onErrorResumeNext(Function {
        // IOExceptions restart the fetch once as well; other errors are passed on.
        when (it) {
          is IOException -> if (retry) fetchMaybeCached(requestBody, false) else Maybe.error(it)
          else -> Maybe.error(it)
        }
      })
  }

  /**
   * Fetch fresh data from cache or network.
   *
   * @return The filtered response from cache or network
   */
  override fun fetchIfFresh(requestBody: O): Maybe<Response<I>> {
    return fetchMaybeCached(requestBody)
      .filter {
        val rawResponse = it.raw()
        val sentInstant = Instant.ofEpochMilli(rawResponse.receivedResponseAtMillis)
        val receivedInstant = Instant.now()
        val age = Duration.between(sentInstant, receivedInstant)
        // Strictly less, so a response exactly maxAge old is filtered out and the Maybe completes
        // empty.
        age < maxAge
      }
  }

  /**
   * Try to fetch fresh data from the cache or network. If data is not fresh enough,
   * try to fetch data directly from the network, regardless of cache setting.
   *
   * @return The newly fetched response or cached one
   */
  override fun fetchOrFallback(requestBody: O): Single<Response<I>> {
    val cachingTag = CachingTag(Instant.now().plus(maxAge), false, this)
    val call = createCall(requestBody, cachingTag)

    return rxDataSourceFactory.executeCached(call)
      .flatMap { responseBody ->
        val rawResponse = responseBody.raw()
        when {
          // An unsatisfiable only-if-cached reply falls back to fetchCachedOrNetwork. Every other
          // response, including non-200 ones, is emitted unchanged.
          CacheResponseChecks.isUnsatisfiableOnlyIfCached(rawResponse) -> fetchCachedOrNetwork(requestBody)
          else -> Single.just(responseBody)
        }
      }
  }

  override fun extractBody(response: okhttp3.Response): ResponseBody? {
    val body = response.body
    // Only a 200 with a body and the auto-renew header counts as usable. Returning null makes
    // fetchMaybeCached retry.
    return if (body != null && response.code == 200 && response.headers.isAutoRenew) {
      body
    } else {
      null
    }
  }

  abstract fun createCall(requestBody: O, cachingTag: CachingTag): Call<I>
}
