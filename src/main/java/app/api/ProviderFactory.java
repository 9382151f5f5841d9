/*
 * Dagger factory that returns a new ProvidedComponent on each get call, while InstanceHolder keeps
 * one shared factory.
 */
package app.api;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

    @Override
    public Object get() {
        return new ProvidedComponent();
    }

    public static final class InstanceHolder {

        @SuppressWarnings({"squid:S1170", "unused"})
        public static final ProviderFactory instance = new ProviderFactory();
    }
}
