/*
 * Replaces the conversation session's current configuration snapshot with the one given at
 * construction.
 */
package faq;

import core.AppContextHolder;
import sdk.AppConfig;
import configuration.ConfigSnapshot;
import session.ConversationSession;

public final class ConfigUpdateTask implements Runnable {
    public final ConfigSnapshot config;

    public ConfigUpdateTask(ConfigSnapshot config) {
        this.config = config;
    }

    @Override
    public void run() {
        ConfigSnapshot cfg = this.config;
        ConversationSession conv = ((AppConfig) AppContextHolder.appContainer).conversation;
        // A null snapshot leaves the existing configuration in place rather than clearing it.
        if (cfg != null) {
            conv.configHolder.config = cfg;
        }
    }
}
