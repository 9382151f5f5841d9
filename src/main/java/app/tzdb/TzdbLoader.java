package app.tzdb;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the time-zone rules from the TZDB file at the given path, read through the app's class
 * loader, when the zone rules are first used.
 */
public final class TzdbLoader extends ZoneRulesInitializer {
    private final Context context;
    private final String path;

    public TzdbLoader(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    protected void initializeProviders() {
        TzdbZoneRulesProvider provider;
        try (InputStream stream = context.getClassLoader().getResourceAsStream(path)) {
            provider = new TzdbZoneRulesProvider(stream);
        } catch (IOException e) {
            throw new IllegalStateException(path + " could not be read", e);
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
