/*
 * Holds a nullable list of Logger.Tree values as configuration.
 */
package logging


data class LoggingConfig(
    val trees: List<Logger.Tree>?
)
