package app.di;

/**
 * Module of the app component whose binding (MultiProvider type 3) is a new {@link Holder} per call; it carries
 * no state, and the provider only null-checks it.
 */
public final class StaticHolderModule {

    /** What the module's binding makes; its one caller uses no member of it. */
    public static final class Holder {
    }
}
