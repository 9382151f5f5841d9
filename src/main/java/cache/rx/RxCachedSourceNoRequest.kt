/*
 * Implements the request-less cache strategies of RxCachedSource on top of
 * ApiCallCache.executeCached. Each fetch builds a new Retrofit call through the subclass's
 * createCall, tagged with a CachingTag of an Instant, a flag and this object. It then checks the
 * raw OkHttp response with CacheResponseChecks to decide whether to emit it, run another call or
 * complete empty. fetchIfFresh builds on fetchMaybeCached, and fetchOrFallback can fall back to
 * fetchCachedOrNetwork.
 */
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

abstract class RxCachedSourceNoRequest<I>(
  private val rxDataSourceFactory: ApiCallCache,
  private val maxAge: Duration
) : RxCachedSource<I>(), CacheableBodyAccessor {

  override fun fetchCachedOrNetwork(): Single<Response<I>> {
    val cachingTag = CachingTag(Instant.MIN, false, this)
    val call = createCall(cachingTag)
    return rxDataSourceFactory.executeCached(call)
      .flatMap {
        val rawResponse = it.raw()
        // If the response was served from the cache, or the cache could not satisfy an
        // only-if-cached request, the same call is executed once more through executeCached; only
        // a response that is neither is emitted directly.
        if (CacheResponseChecks.isFromCache(rawResponse) || CacheResponseChecks.isUnsatisfiableOnlyIfCached(rawResponse)) {
          return@flatMap rxDataSourceFactory.executeCached(call)
        } else {
          return@flatMap Single.just(it)
        }
      }
  }

  override fun fetchMaybeCached(): Maybe<Response<I>> {
    val cachingTag = CachingTag(Instant.MAX, true, this)
    val call = createCall(cachingTag)

    return rxDataSourceFactory.executeCached(call)
      .flatMapMaybe {
        val rawResponse = it.raw()
        return@flatMapMaybe if (
          CacheResponseChecks.isUnsatisfiableOnlyIfCached(rawResponse)
        ) {
          Maybe.empty()
        } else {
          // A body that extractBody rejects makes the method call itself again, so the whole fetch
          // restarts with a newly created call.
          if (extractBody(rawResponse) == null) {
            fetchMaybeCached()
          } else {
            Maybe.just(it)
          }
        }
      }
      .onErrorResumeNext(Function {
        // An IOException means nothing could be read, so complete empty; other errors pass through.
        when (it) {
          is IOException -> Maybe.empty()
          else -> Maybe.error(it)
        }
      })
  }

  override fun fetchIfFresh(): Maybe<Response<I>> {
    return fetchMaybeCached()
      .filter {
        val rawResponse = it.raw()
        val sentInstant = Instant.ofEpochMilli(rawResponse.receivedResponseAtMillis)
        val receivedInstant = Instant.now()
        // Age is the current time minus the time the raw response was received; with a maxAge of
        // 10 minutes, a 4-minute-old response passes, while a 12-minute-old one is dropped and the
        // Maybe completes empty.
        val age = Duration.between(sentInstant, receivedInstant)
        age < maxAge
      }
  }

  override fun fetchOrFallback(): Single<Response<I>> {
    val cachingTag = CachingTag(Instant.now().plus(maxAge), false, this)
    val call = createCall(cachingTag)
    return rxDataSourceFactory.executeCached(call)
      .flatMap {
        val rawResponse = it.raw()
        if (CacheResponseChecks.isUnsatisfiableOnlyIfCached(rawResponse)) {
          // no cached response available
          fetchCachedOrNetwork()
        } else {
          Single.just(it)
        }
      }
  }

  override fun extractBody(response: okhttp3.Response): ResponseBody? {
    val body = response.body
    // A body counts only if it is non-null, the status is 200 and the headers are isAutoRenew;
    // anything else yields null, which fetchMaybeCached treats as a reason to fetch again.
    return if (body != null && response.code == 200 && response.headers.isAutoRenew) {
      body
    } else {
      null
    }
  }

  abstract fun createCall(cachingTag: CachingTag): Call<I>

}
