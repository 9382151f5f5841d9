package testsupport;

import android.app.Application;

import app.di.AndroidContextModule;
import app.di.AppComponentImpl;
import app.injection.InjectorProvider;

import dagger.android.AndroidInjector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Tests only: the app's own Application is not in the build yet. This one makes the component on the
 * application context and hands out its injector, as the app's Application does; a test binds what
 * its screen needs that the component does not bind yet.
 */
public class ComponentTestApp extends Application implements InjectorProvider {

    public AppComponentImpl component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponentImpl(null, null, null, null, null, null, new AndroidContextModule(this),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
    }

    @Override
    public AndroidInjector<Object> getInjector() {
        return component.activityInjector();
    }

    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
