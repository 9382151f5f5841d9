package app.sync

import androidx.work.BackoffPolicy
import java.util.concurrent.TimeUnit

/**
 * Provides the defaults for retrying failed work.
 *
 * [retryPolicy] describes how the delay increases with each subsequent attempt.
 * [retryTimeUnit] is the base unit in which the delay increases.
 */
internal object RetryDefaults {
    @JvmField
    val retryPolicy = BackoffPolicy.EXPONENTIAL

    @JvmField
    val retryTimeUnit = TimeUnit.MINUTES
}
