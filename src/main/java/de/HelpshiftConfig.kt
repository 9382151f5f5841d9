/*
 * Supplies the API key, domain and app id that Helpshift installation uses.
 */
package de

interface HelpshiftConfig {
    fun getApiKey(): String
    fun getDomain(): String
    fun getAppId(): String
}
