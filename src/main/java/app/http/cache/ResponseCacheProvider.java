/*
 * A Dagger factory whose get returns a new RequestDataFactory on each call. SingletonHolder holds
 * one shared instance of the factory.
 */
package app.http.cache;

public final class ResponseCacheProvider implements dagger.internal.Factory {
    public static final class SingletonHolder {
        public static final ResponseCacheProvider INSTANCE = new ResponseCacheProvider();
    }

    public ResponseCacheProvider() {
    }

    @Override
    public Object get() {
        return new RequestDataFactory();
    }
}
