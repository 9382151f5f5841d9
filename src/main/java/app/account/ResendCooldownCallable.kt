/*
 * Records the current instant as the last resend time and yields EmailSent carrying the earliest
 * next resend, which is now plus MIN_RESEND_INTERVAL. The instant is taken when call() runs, not
 * when the returned Single is subscribed. If the write fails, the Single errors instead of
 * emitting.
 */
package app.account

import io.reactivex.Single
import java.util.concurrent.Callable
import org.threeten.bp.Instant

class ResendCooldownCallable(private val resendPolicy: EmailResendChecker) : Callable<Single<EmailResendChecker.ResendState>> {
  override fun call(): Single<EmailResendChecker.ResendState> {
    val resentAt = Instant.now()
    val completable = resendPolicy.preferencesRepository.setLastUpdate(resentAt)
    val nextResend = resentAt.plus(EmailResendChecker.MIN_RESEND_INTERVAL)
    val resendState = EmailResendChecker.ResendState.EmailSent(nextResend)
    return completable.toSingleDefault(resendState)
  }
}
