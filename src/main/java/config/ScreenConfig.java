package config;

import javax.inject.Inject;

/**
 * The cost screen's configuration, injected into it; the screen reads nothing from it yet.
 */
public class ScreenConfig {
    @Inject
    public ScreenConfig() {
    }
}
