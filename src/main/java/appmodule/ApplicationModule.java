package appmodule;

/**
 * The app-wide module whose factories (app.factory.DelegatingFactory, switchIds 1, 5 and 7) only
 * check it is present.
 */
public final class ApplicationModule {
}
