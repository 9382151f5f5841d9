/*
 * Dagger factory that picks one of two bindings by the type code given to the constructor. Type 0
 * takes a ContextProvider and builds a ContextBinding with the module. Any other value reads the
 * same provider as a Context and builds an AndroidPackageInfoResolver over its application
 * context. Each get call creates a new object.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.resources.ContextProvider;

import de.zalnolor.incontrol.android_common.AndroidPackageInfoResolver;

import java.util.Objects;

public final class AppInfoProvider implements dagger.internal.Factory {
    public final int type;
    public final AndroidModule module;
    public final javax.inject.Provider<ContextProvider> contextProvider;

    public AppInfoProvider(AndroidModule module, javax.inject.Provider contextProvider, int type) {
        this.type = type;
        if (type != 1) {
            this.module = module;
            this.contextProvider = contextProvider;
            return;
        }
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                {
                    AndroidModule module = this.module;
                    ContextProvider provider = contextProvider.get();
                    Objects.requireNonNull(module);
                    return new ContextBinding(module, provider);
                }
            default:
                {
                    AndroidModule module = this.module;
                    // The provider's generic type is not checked at runtime, so a provider that
                    // does not yield a Context fails here with ClassCastException.
                    Context context = (Context) contextProvider.get();
                    Objects.requireNonNull(module);
                    Application applicationContext = (Application) context.getApplicationContext();
                    return new AndroidPackageInfoResolver(applicationContext);
                }
        }
    }
}
