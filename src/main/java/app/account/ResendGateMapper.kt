/*
 * Decides whether an email may be resent, given the optional time of the last resend. With no
 * previous resend, or once the interval has passed, it delegates to resendStateFor. Otherwise it
 * emits ResendingNotAllowedYet with the time resending reopens, without calling anything else.
 */
package app.account

import app.account.EmailResendChecker.Companion.resendStateFor
import app.functions.ThrowingFunction
import io.reactivex.Single
import auth.MekSession
import java.util.Optional
import org.threeten.bp.Instant

class ResendGateMapper(private val resendPolicy: EmailResendChecker, private val request: MekSession) :
  ThrowingFunction<Optional<Instant>, Single<EmailResendChecker.ResendState>> {

  override fun apply(lastResendAtOpt: Optional<Instant>): Single<EmailResendChecker.ResendState> {
    return if (lastResendAtOpt.isPresent) {
      val nextResend = lastResendAtOpt.get().plus(EmailResendChecker.MIN_RESEND_INTERVAL)
      // isBefore is strict, so a check at exactly the last resend plus the interval already counts
      // as allowed.
      if (!Instant.now().isBefore(nextResend)) {
        resendStateFor(resendPolicy, request)
      } else {
        val resendState = EmailResendChecker.ResendState.ResendingNotAllowedYet(nextResend)
        Single.just(resendState)
      }
    } else {
      resendStateFor(resendPolicy, request)
    }
  }
}
