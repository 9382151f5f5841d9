package nba;

import app.cysario.NextBestActionListener;
import app.repository.UserSettingsRepository;

/**
 * What the next best action campaigns need: the settings that record which campaigns were shown,
 * and the listener that shows one.
 */
public class NbaCampaignHandler {
    public final UserSettingsRepository settingsRepository;
    public final NextBestActionListener actionListener;

    public NbaCampaignHandler(UserSettingsRepository settingsRepository, NextBestActionListener actionListener) {
        this.settingsRepository = settingsRepository;
        this.actionListener = actionListener;
    }
}
