package app.di;

import app.resources.ContextProvider;

/**
 * The current context's provider as AppInfoProvider binds it, with the module it comes from.
 */
public final class ContextBinding {
    public final AndroidModule module;
    public final ContextProvider contextProvider;

    public ContextBinding(AndroidModule module, ContextProvider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
