/*
 * An OkHttp interceptor that passes each request on unchanged. On a socket timeout it logs the
 * timeout with its network code, clears the shared connection pools, and rethrows.
 */
package app.network2

import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.connectivity.transport.OkClientFactory
import com.quatato.utils.QuatatoLogger
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class SocketTimeoutInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    return try {
      chain.proceed(chain.request())
    } catch (e: SocketTimeoutException) {
      QuatatoLogger.b(e, NetworkCode.SOCKET_TIMEOUT)
      OkClientFactory.flushConnectionsPools()
      // Wrapping changes the thrown type, so callers no longer see SocketTimeoutException
      // directly, only as the cause.
      throw IOException(e)
    }
  }
}
