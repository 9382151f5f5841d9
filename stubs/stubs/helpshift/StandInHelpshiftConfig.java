/*
 * Stands in for: the app's Helpshift install credentials (api key, domain, app id), which belong to
 * the supplier's Helpshift account and are not in the tree. The chat SDK here is itself the stand-in
 * under stubs/com/helpshift (no network), so the credentials only name this install: they are read
 * from the system properties helpshift.api_key, helpshift.domain and helpshift.app_id, and where one
 * is not set, the stand-in's own name for it below is used.
 */
package stubs.helpshift;

import de.HelpshiftConfig;

public final class StandInHelpshiftConfig implements HelpshiftConfig {

    static final String DEFAULT_API_KEY = "standin-api-key";
    static final String DEFAULT_DOMAIN = "standin.helpshift.localhost";
    static final String DEFAULT_APP_ID = "standin_platform_android";

    @Override
    public String getApiKey() {
        return System.getProperty("helpshift.api_key", DEFAULT_API_KEY);
    }

    @Override
    public String getDomain() {
        return System.getProperty("helpshift.domain", DEFAULT_DOMAIN);
    }

    @Override
    public String getAppId() {
        return System.getProperty("helpshift.app_id", DEFAULT_APP_ID);
    }
}
