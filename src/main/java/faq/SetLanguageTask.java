/*
 * Saves the given language code as the "sdkLanguage" property in the app container's settings
 * preferences.
 */
package faq;

import core.AppContextHolder;
import sdk.AppConfig;

public final class SetLanguageTask implements Runnable {
    public final String language;

    public SetLanguageTask(String language) {
        this.language = language;
    }

    @Override
    public void run() {
        String lang = this.language;
        AppConfig config = (AppConfig) AppContextHolder.appContainer;
        // The value is passed on exactly as given, with no check for null or format.
        config.settings.prefs.saveProperty("sdkLanguage", lang);
    }
}
