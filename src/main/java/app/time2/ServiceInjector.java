package app.time2;

import android.app.Service;

import injection.Injector;

/**
 * Injects the members of a service from the application's single injector.
 */
public final class ServiceInjector {

    private ServiceInjector() {
    }

    public static void inject(Service service) {
        Injector.inject(service, service);
    }
}
