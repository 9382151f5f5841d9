package logging

import timber.log.Timber

/**
 * For equality, a null trees list differs from an empty one.
 */
data class LoggingConfig(
    val trees: List<Timber.Tree>?
)
