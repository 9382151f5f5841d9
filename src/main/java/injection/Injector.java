package injection;

import android.content.Context;

import app.injection.InjectorProvider;

/**
 * Injects the members of a receiver or service from the application's single injector.
 */
public final class Injector {

    private Injector() {
    }

    public static void inject(Object target, Context context) {
        ((InjectorProvider) context.getApplicationContext()).getInjector().inject(target);
    }
}
