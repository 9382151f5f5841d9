/*
 * Implements a Dagger factory whose get() builds one of two objects from a Context, chosen by the
 * case number passed to the constructor: 0 yields an ImageEncoder and any other value a
 * ContextHolder. The module is only null-checked and never otherwise used.
 */
package injection;

import android.content.Context;

import util.image.ContextHolder;
import util.image.ImageEncoder;
import r0.ApplicationModule;

import java.util.Objects;

public final class ContextProvider implements dagger.internal.Factory {
    public final int caseId;
    public final ApplicationModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public ContextProvider(ApplicationModule applicationModule, javax.inject.Provider provider, int i) {
        this.caseId = i;
        // Both branches store the same two values, so caseId alone decides what get() builds
        // later.
        if (i != 1) {
            this.module = applicationModule;
            this.contextProvider = provider;
            return;
        }
        this.module = applicationModule;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0:
                ApplicationModule applicationModule = this.module;
                Context context = this.contextProvider.get();
                // The context is fetched before this check, so a null module throws
                // NullPointerException only after the context provider has already run.
                Objects.requireNonNull(applicationModule);
                return new ImageEncoder(context);
            default:
                ApplicationModule applicationModule2 = this.module;
                Context context2 = this.contextProvider.get();
                Objects.requireNonNull(applicationModule2);
                return new ContextHolder(context2);
        }
    }
}
