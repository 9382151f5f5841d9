/*
 * Dagger factory that creates a new JsonListParser on each get call, while InstanceHolder keeps
 * one shared factory.
 */
package app.api;

import dagger.internal.Factory;

public final class JsonParserFactory implements Factory {

    @Override
    public Object get() {
        return new JsonListParser();
    }

    public static final class InstanceHolder {

        @SuppressWarnings({"unused"})
        public static final JsonParserFactory instance = new JsonParserFactory();
    }
}
