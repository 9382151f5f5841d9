/*
 * Dagger factory with two bindings chosen by a type code, each built from the module and two
 * providers whose roles change with the type. Type 0 reads a ContextProvider and a Context and
 * returns an AndroidStringProvider bound to the application context. Any other type reads a
 * Context and a UrlGenerator and returns a ShareLauncher. Both providers are read before the
 * module is null-checked, so they run even when the module is null.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.links.UrlGenerator;
import app.resources.AndroidStringProvider;
import app.resources.ContextProvider;
import app.resources.ShareLauncher;

import java.util.Objects;

public final class NetworkServiceProvider implements dagger.internal.Factory {
    public final int type;
    public final AndroidModule module;
    public final javax.inject.Provider<ContextProvider> resourcesProvider;
    public final javax.inject.Provider<Context> contextProvider;

    public NetworkServiceProvider(AndroidModule module, javax.inject.Provider resourcesProvider, javax.inject.Provider contextProvider, int type) {
        this.type = type;
        if (type != 1) {
            this.module = module;
            this.resourcesProvider = resourcesProvider;
            this.contextProvider = contextProvider;
            return;
        }
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                {
                    AndroidModule module = this.module;
                    ContextProvider resources = resourcesProvider.get();
                    Context context = contextProvider.get();
                    Objects.requireNonNull(module);
                    return new AndroidStringProvider(resources, (Application) context.getApplicationContext());
                }
            // The field names fit type 0; in this branch resourcesProvider supplies the Context
            // and contextProvider the UrlGenerator, and a provider bound to another type fails its
            // cast with ClassCastException.
            default:
                {
                    AndroidModule module = this.module;
                    Context context = (Context) resourcesProvider.get();
                    UrlGenerator urlGenerator = (UrlGenerator) contextProvider.get();
                    Objects.requireNonNull(module);
                    // The application context is cast to Application, so a context whose
                    // application context is not an Application throws here.
                    Application applicationContext = (Application) context.getApplicationContext();
                    return new ShareLauncher(applicationContext, urlGenerator);
                }
        }
    }
}
