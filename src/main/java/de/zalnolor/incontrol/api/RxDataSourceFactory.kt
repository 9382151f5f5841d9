package de.zalnolor.incontrol.api

import de.zalnolor.incontrol.helpers.SchedulerProvider
import app.http.cache.RequestData
import app.http.cache.RequestDataFactory
import app.http.cache.CachingTag
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Response

class ApiCallCache(
    private val requestDataFactory: RequestDataFactory,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Holds only in-flight executions, because each one removes itself once its call finishes.
     */
    private val responseCache = ConcurrentHashMap<Pair<RequestData, Boolean?>, Single<*>>()

    fun runAsync(action: () -> Unit): Completable {
        val callable = Completable.fromAction {
            action()
        }.subscribeOn(schedulerProvider.ioScheduler)
        // Nothing runs until the Completable is subscribed; it then runs on the io scheduler.
        return callable
    }

    fun <T> executeCached(
        call: Call<T>
    ): Single<Response<T>> {
        // A cache-only request (its CachingTag forbids the network) never shares the execution of one that may reach it.
        val requestData = Pair(requestDataFactory.getRequestData(call.request()),
            call.request().tag(CachingTag::class.java)?.validFromCacheOrError)

        // Equal requests share one cached execution until the call has finished.
        return responseCache.computeIfAbsent(requestData) {
            // cache() runs the call once and replays its result or error to every subscriber that
            // shares it.
            Single.fromCallable {
                try {
                    call.execute()
                } finally {
                    // In finally, so a failed call is also dropped and the next equal request runs
                    // again.
                    responseCache.remove(requestData)
                }
            }.subscribeOn(schedulerProvider.ioScheduler).cache()
        } as Single<Response<T>>
    }
}
