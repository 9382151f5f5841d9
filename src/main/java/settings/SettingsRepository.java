package settings;

import io.reactivex.Completable;

/**
 * The app's stored settings that the permission code writes: the date the permission question was
 * last answered (LocalDate text) and whether profiling is allowed.
 */
public interface SettingsRepository {

    Completable setPermissionDate(String date);

    Completable setProfilingAllowed(Boolean allowed);
}
