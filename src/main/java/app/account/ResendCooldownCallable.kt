package app.account

import app.rx.GatedCompletable
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * Records the resend and reports when the next one becomes possible.
 */
class ResendCooldownCallable(private val resendPolicy: EmailResendChecker) : Callable<GatedCompletable> {
  override fun call(): GatedCompletable {
    // One instant feeds both the stored time and nextResend, so they always agree.
    val resentAt = Instant.now()
    val completable = resendPolicy.preferencesRepository.setLastUpdate(resentAt)
    val nextResend = resentAt.plus(EmailResendChecker.MIN_RESEND_INTERVAL)
    val resendState = EmailResendChecker.ResendState.EmailSent(nextResend)
    return GatedCompletable(completable, null, resendState)
  }
}
