package logging

import logger.Logger2

/**
 * For equality, a null trees list differs from an empty one.
 */
data class LoggingConfig(
    val trees: List<Logger2.Tree>?
)
